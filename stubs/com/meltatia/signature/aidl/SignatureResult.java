package com.meltatia.signature.aidl;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the AIDL types of the signature board helper app (com.meltatia.signatureboard), which the Meltatia SDK binds to and which is not in the repo.
 * SignatureResult: what the helper app returns for one signature.
 */
public class SignatureResult implements Parcelable {
  private int resultCode;
  private Bitmap bitmap;
  private byte[] signatureData;
  private int length;

  public SignatureResult(int resultCode, Bitmap bitmap, byte[] signatureData) {
    this.resultCode = resultCode;
    this.bitmap = bitmap;
    this.signatureData = signatureData;
    this.length = signatureData == null ? 0 : signatureData.length;
  }

  protected SignatureResult(Parcel in) {
    resultCode = in.readInt();
    bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    signatureData = in.createByteArray();
    length = in.readInt();
  }

  public int getResultCode() {
    return resultCode;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public byte[] getSignatureData() {
    return signatureData;
  }

  public int getLength() {
    return length;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(resultCode);
    dest.writeParcelable(bitmap, flags);
    dest.writeByteArray(signatureData);
    dest.writeInt(length);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SignatureResult> CREATOR = new Creator<SignatureResult>() {
    @Override
    public SignatureResult createFromParcel(Parcel in) {
      return new SignatureResult(in);
    }

    @Override
    public SignatureResult[] newArray(int size) {
      return new SignatureResult[size];
    }
  };
}
