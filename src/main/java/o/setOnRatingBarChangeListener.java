package o;
import o.BaseDialogFragment;
import o.UiUtils;
import o.OCRResult;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TimePicker;

public class setOnRatingBarChangeListener extends BaseDialogFragment {
   // State of the obfuscated control flow; the parity of these values selects branches.
   private static int sNextIndex;
   private static int sCurrentIndex = 1;
   private static char[] sKeyTable = {};
   private static char sKeyChar = '\u0005';
   public IconCompatParcelizer callback;
   public int requestCode;
   private TimePicker timePicker;

   static int requestCodeOf(setOnRatingBarChangeListener fragment) {
      int before = sNextIndex + 111;
      sCurrentIndex = before % 128;
      int parity = before % 2;
      int code = fragment.requestCode;
      int after = sCurrentIndex + 1;
      sNextIndex = after % 128;
      parity = after % 2;
      return code;
   }

   static IconCompatParcelizer callbackOf(setOnRatingBarChangeListener fragment) {
      int before = sNextIndex + 63;
      sCurrentIndex = before % 128;
      IconCompatParcelizer result = fragment.callback;
      if (before % 2 == 0) {
         int failure = 85 / 0;
      }
      int after = sNextIndex + 23;
      sCurrentIndex = after % 128;
      int parity = after % 2;
      return result;
   }

   static TimePicker timePickerOf(setOnRatingBarChangeListener fragment) {
      int before = sCurrentIndex + 7;
      sNextIndex = before % 128;
      TimePicker picker = fragment.timePicker;
      if (before % 2 != 0) {
         int failure = 16 / 0;
      }
      int after = sCurrentIndex + 37;
      sNextIndex = after % 128;
      int parity = after % 2;
      return picker;
   }

   public setOnRatingBarChangeListener() {
      decode((byte)(20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), new char[0], Gravity.getAbsoluteGravity(0, 0) + 47)
         .intern();
   }

   @Override
   public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int next = sCurrentIndex + 53;
      sNextIndex = next % 128;
      int parity = next % 2;
      if (inflater == null) {
         next = sCurrentIndex + 57;
         sNextIndex = next % 128;
         parity = next % 2;
         UiUtils.log(
            true,
            decode(
                  (byte)(19 - ExpandableListView.getPackedPositionChild(0L)), new char[0], 46 - MotionEvent.axisFromString("")
               )
               .intern(),
            "onCreateView null"
         );
         return null;
      }

      UiUtils.log(
         true,
         decode(
               (byte)(19 - MotionEvent.axisFromString("")), new char[0], (ViewConfiguration.getScrollDefaultDelay() >> 16) + 47
            )
            .intern(),
         "onCreateView"
      );
      View view = inflater.inflate(2131493115, container, false);
      this.timePicker = view.findViewById(2131297568);
      this.timePicker.setIs24HourView(true);
      final setOnRatingBarChangeListener fragment = this;
      view.findViewById(2131297569).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            if (setOnRatingBarChangeListener.callbackOf(fragment) != null) {
               if (Build.VERSION.SDK_INT < 23) {
                  setOnRatingBarChangeListener.callbackOf(fragment)
                     .onTimeSet(
                        setOnRatingBarChangeListener.requestCodeOf(fragment),
                        setOnRatingBarChangeListener.timePickerOf(fragment).getCurrentHour(),
                        setOnRatingBarChangeListener.timePickerOf(fragment).getCurrentMinute()
                     );
               } else {
                  setOnRatingBarChangeListener.callbackOf(fragment)
                     .onTimeSet(
                        setOnRatingBarChangeListener.requestCodeOf(fragment),
                        setOnRatingBarChangeListener.timePickerOf(fragment).getHour(),
                        setOnRatingBarChangeListener.timePickerOf(fragment).getMinute()
                     );
               }
            }

            fragment.dismiss();
         }
      });
      return view;
   }

   @Override
   public void onPostCreate() {
      int next = sNextIndex + 51;
      sCurrentIndex = next % 128;
      int parity = next % 2;
      super.onPostCreate();
      this.initDialog();
      parity = sNextIndex + 89;
      sCurrentIndex = parity % 128;
      parity %= 2;
   }

   @Override
   public void onDialogStart() {
      int next = sNextIndex + 41;
      sCurrentIndex = next % 128;
      int marker = next % 2;
      if (marker == 0) {
         super.onDialogStart();
         UiUtils.log(
            true,
            decode((byte)(24 % android.os.Process.getGidForName("")), new char[0], 109 >> TextUtils.indexOf("", '\b', 0)).intern(),
            "onStart"
         );
         if (this.getDialog().getWindow() == null) {
            marker = 48;
         } else {
            marker = 12;
         }

         if (marker == 48) {
            marker = sCurrentIndex + 47;
            sNextIndex = marker % 128;
            marker %= 2;
            return;
         }
      } else {
         super.onDialogStart();
         UiUtils.log(
            true,
            decode((byte)(android.os.Process.getGidForName("") + 21), new char[0], TextUtils.indexOf("", '0', 0) + 48).intern(),
            "onStart"
         );
         if (this.getDialog().getWindow() == null) {
            marker = 83;
         } else {
            marker = 55;
         }

         if (marker == 83) {
            next = sCurrentIndex + 47;
            sNextIndex = next % 128;
            next %= 2;
            return;
         }
      }

      WindowManager.LayoutParams attributes = this.getDialog().getWindow().getAttributes();
      attributes.width = this.getResources().getDimensionPixelSize(2131165763);
      attributes.height = this.getResources().getDimensionPixelSize(2131165762);
      attributes.gravity = 49;
      attributes.y = this.getResources().getDimensionPixelSize(2131165429);
      this.getDialog().getWindow().setAttributes(UiUtils.adjustAttributes(attributes));
      next = sCurrentIndex + 37;
      sNextIndex = next % 128;
      next %= 2;
      next = sCurrentIndex + 47;
      sNextIndex = next % 128;
      next %= 2;
   }

   // Decodes an obfuscated string pairwise with the key table.
   private static java.lang.String decode(byte shift, char[] encoded, int length) {
      synchronized (OCRResult.lock) {
         char[] keyTable = sKeyTable;
         char keyChar = sKeyChar;
         char[] decoded = new char[length];
         if (length % 2 != 0) {
            decoded[--length] = (char)(encoded[length] - shift);
         }

         if (length > 1) {
            for (OCRResult.index = 0;
               OCRResult.index < length;
               OCRResult.index += 2
            ) {
               OCRResult.first = encoded[OCRResult.index];
               OCRResult.second = encoded[OCRResult.index + 1];
               if (OCRResult.first == OCRResult.second) {
                  decoded[OCRResult.index] = (char)(OCRResult.first - shift);
                  decoded[OCRResult.index + 1] = (char)(OCRResult.second - shift);
               } else {
                  OCRResult.firstRow = OCRResult.first / keyChar;
                  OCRResult.firstColumn = OCRResult.first % keyChar;
                  OCRResult.secondRow = OCRResult.second / keyChar;
                  OCRResult.secondColumn = OCRResult.second % keyChar;
                  int firstIndex;
                  int secondIndex;
                  if (OCRResult.firstColumn == OCRResult.secondColumn) {
                     OCRResult.firstRow = (OCRResult.firstRow + keyChar - 1) % keyChar;
                     OCRResult.secondRow = (OCRResult.secondRow + keyChar - 1) % keyChar;
                     firstIndex = OCRResult.firstRow * keyChar + OCRResult.firstColumn;
                     secondIndex = OCRResult.secondRow * keyChar + OCRResult.secondColumn;
                     decoded[OCRResult.index] = keyTable[firstIndex];
                     decoded[OCRResult.index + 1] = keyTable[secondIndex];
                  } else if (OCRResult.firstRow == OCRResult.secondRow) {
                     OCRResult.firstColumn = (OCRResult.firstColumn + keyChar - 1) % keyChar;
                     OCRResult.secondColumn = (OCRResult.secondColumn + keyChar - 1) % keyChar;
                     firstIndex = OCRResult.firstRow * keyChar + OCRResult.firstColumn;
                     secondIndex = OCRResult.secondRow * keyChar + OCRResult.secondColumn;
                     decoded[OCRResult.index] = keyTable[firstIndex];
                     decoded[OCRResult.index + 1] = keyTable[secondIndex];
                  } else {
                     firstIndex = OCRResult.firstRow * keyChar + OCRResult.secondColumn;
                     secondIndex = OCRResult.secondRow * keyChar + OCRResult.firstColumn;
                     decoded[OCRResult.index] = keyTable[firstIndex];
                     decoded[OCRResult.index + 1] = keyTable[secondIndex];
                  }
               }
            }
         }

         return new java.lang.String(decoded);
      }
   }

   public interface IconCompatParcelizer {
      void onTimeSet(int requestCode, int hour, int minute);
   }
}
