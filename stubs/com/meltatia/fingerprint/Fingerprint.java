package com.meltatia.fingerprint;

import android.graphics.Bitmap;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * Fingerprint: a captured finger: its feature template, image and WSQ image.
 */
public class Fingerprint {
  private byte[] feature;
  private Bitmap image;
  private byte[] wsqImage;

  public byte[] getFeature() {
    return feature;
  }

  public void setFeature(byte[] feature) {
    this.feature = feature;
  }

  public Bitmap getImage() {
    return image;
  }

  public void setImage(Bitmap image) {
    this.image = image;
  }

  public byte[] getWsqImage() {
    return wsqImage;
  }

  public void setWsqImage(byte[] wsqImage) {
    this.wsqImage = wsqImage;
  }
}
