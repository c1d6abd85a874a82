package o;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageDialogFragment
extends BaseDialogFragment {
    public boolean enabled;
    public java.lang.String imagePath;
    public java.lang.String message;
    public Bitmap bitmap;
    public DismissListener dismissListener;
    public java.lang.String[] labels;
    public Long delayMillis;
    // State counters shuffled on every call; they carry no meaning
    private static int counter = 1;
    private static char[] encodedChars;
    private static int lastIndex;

    public ImageDialogFragment() {
        ImageDialogFragment.decode(false, new int[]{}, new byte[]{}).intern();
        this.message = "";
        this.imagePath = "";
        this.bitmap = null;
        this.enabled = false;
        this.dismissListener = null;
        this.delayMillis = 0L;
    }

    public interface DismissListener {
        void onDismissRequested();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        lastIndex = ((counter + 75) % 128);
        if (layoutInflater == null) {
            lastIndex = ((counter + 71) % 128);
            Utils.logDebug(true, ImageDialogFragment.decode(false, new int[]{}, new byte[]{}).intern(), "onCreateView null");
            return null;
        }
        Utils.logDebug(true, ImageDialogFragment.decode(false, new int[]{}, new byte[]{}).intern(), "onCreateView");
        if (Utils.isEmpty(this.imagePath) && this.bitmap == null) {
            return null;
        }
        View view = layoutInflater.inflate(2131493092, viewGroup, false);
        if (!Utils.isEmpty(this.message)) {
            ((TextView)view.findViewById(2131297580)).setText(this.message);
        }
        view.findViewById(2131296773).setOnClickListener(new ImageDialogCloseClickListener(this));
        if (!Boolean.valueOf(Session.isActionEnabled()).booleanValue() || Boolean.valueOf(Session.isActionRestricted()).booleanValue() || SessionManager.getCurrent() == null || !SessionManager.getCurrent().isActive()) {
            view.findViewById(2131297010).setVisibility(8);
        } else {
            view.findViewById(2131297010).setOnClickListener(new ImageDialogActionClickListener(this));
        }
        int n = !Utils.isEmpty(this.imagePath) ? 40 : 86;
        if (n != 40) {
            try {
                ((ImageView)view.findViewById(2131296697)).setImageBitmap(this.bitmap);
            }
            catch (Exception exception) {
                Utils.logError(true, ImageDialogFragment.decode(false, new int[]{}, new byte[]{}).intern(), "Can't load bitmap image " + exception.getMessage());
                this.exit();
            }
        } else {
            try {
                if (this.getHostActivity() == null) {
                    this.exit();
                } else {
                    if (this.imagePath.startsWith("http")) {
                        Glide.with(this.getHostActivity()).load(this.imagePath).placeholder(2131230936).error(2131230937).into((ImageView)view.findViewById(2131296697));
                    } else {
                        HostActivity activity = this.getHostActivity();
                        this.requireResources();
                        Uri uri = FileUris.getUriForFile(activity, "com.cydeno.mcr.fileProvider", new File(this.imagePath));
                        if (uri != null) {
                            counter = ((lastIndex + 59) % 128);
                            ((ImageView)view.findViewById(2131296697)).setImageURI(uri);
                        }
                    }
                }
            }
            catch (Exception exception) {
                Utils.logError(true, ImageDialogFragment.decode(false, new int[]{}, new byte[]{}).intern(), "Can't load image " + exception.getMessage());
                this.exit();
            }
        }
        if (this.delayMillis > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(this::exit, (long)this.delayMillis);
        }
        lastIndex = ((counter + 89) % 128);
        if ((counter + 89) % 2 == 0) return view;
        Object[] empty = null;
        int size = empty.length;
        return view;
    }

    @Override
    public void onStart() {
        lastIndex = ((counter + 27) % 128);
        super.onStart();
        Utils.logDebug(true, ImageDialogFragment.decode(false, new int[]{}, new byte[]{}).intern(), "onStart");
        boolean hasWindow = requireDialog().getWindow() != null;
        if (hasWindow) {
            WindowManager.LayoutParams layoutParams = requireDialog().getWindow().getAttributes();
            layoutParams.width = this.requireResources().getDimensionPixelSize(2131165742);
            layoutParams.height = this.requireResources().getDimensionPixelSize(2131165740);
            layoutParams.gravity = 49;
            layoutParams.y = this.requireResources().getDimensionPixelSize(2131165741);
            requireDialog().getWindow().setAttributes(Utils.adjustLayoutParams(layoutParams));
            this.placeDialog(layoutParams.height, layoutParams.y);
        }
        counter = ((lastIndex + 19) % 128);
        if ((lastIndex + 19) % 2 != 0) return;
        ((ImageDialogFragment) null).superHashCode();
    }

    final void exit() {
        Utils.logDebug(true, ImageDialogFragment.decode(false, new int[]{}, new byte[]{}).intern(), "exit");
        if (this.dismissListener != null) {
            counter = ((lastIndex + 13) % 128);
            if ((lastIndex + 13) % 2 == 0) {
                this.dismissListener.onDismissRequested();
                ((ImageDialogFragment) null).superHashCode();
            } else {
                this.dismissListener.onDismissRequested();
            }
            counter = ((lastIndex + 55) % 128);
        }
        this.dismissListener = null;
        this.dismiss();
        counter = ((lastIndex + 91) % 128);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        lastIndex = ((counter + 43) % 128);
        Utils.logDebug(true, ImageDialogFragment.decode(false, new int[]{}, new byte[]{}).intern(), "onDismiss");
        if (this.dismissListener != null) {
            counter = ((lastIndex + 11) % 128);
            this.dismissListener.onDismissRequested();
        }
        this.dismissListener = null;
        super.onDismiss(dialogInterface);
    }

    static {
        ImageDialogFragment.encodedChars = new char[]{};
    }

    // Rebuilds a string from a slice of encodedChars described by params
    static java.lang.String decode(boolean reverse, int[] params, byte[] flags) {
        Object object = DecryptState.lock;
        synchronized (object) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                DecryptState.index = 0;
                char previous = '\u0000';
                while (DecryptState.index < decoded.length) {
                    if (flags[DecryptState.index] == 1) {
                        decoded[DecryptState.index] = (char)((chars[DecryptState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecryptState.index] = (char)((chars[DecryptState.index] << 1) - previous);
                    }
                    previous = decoded[DecryptState.index];
                    ++DecryptState.index;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, copy.length);
                System.arraycopy(copy, 0, chars, chars.length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, chars.length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecryptState.index = 0;
                while (DecryptState.index < reversed.length) {
                    reversed[DecryptState.index] = chars[-DecryptState.index + chars.length - 1];
                    ++DecryptState.index;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecryptState.index = 0;
                while (DecryptState.index < chars.length) {
                    chars[DecryptState.index] = (char)(chars[DecryptState.index] - params[2]);
                    ++DecryptState.index;
                }
            }
            java.lang.String result = new java.lang.String(chars);
            return result;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
