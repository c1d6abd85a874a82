/*
 * Presents a two-field time entry built from two ChipInputView chips, plus an optional two-button
 * period toggle, all kept in step with a shared TimeState. Text watchers write typed numbers into
 * the model. Clicks on a chip select it through its tag, 12 or 10. The toggle buttons set the
 * model's period. updateTexts rewrites both fields from the model with the watchers detached, then
 * syncs the toggle. An InputKeyController handles keyboard navigation between the fields, and show
 * and hide switch the container's visibility.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Locale;

final class TimePickerPresenter implements ToggleButtonGroup.OnCheckedListener, PickerPresenter, View.OnClickListener, TimeSelectionView.SelectionListener {
   final TimeState model;
   /**
    * Attached to hourEdit, which is the edit text of minuteView; empty text sets the hour to 0,
    * and text that does not parse leaves the model unchanged.
    */
   private final TextWatcher hourWatcher = new SimpleTextWatcher() {
      @Override
      public final void afterTextChanged(Editable editable) {
         try {
            if (TextUtils.isEmpty(editable)) {
               TimePickerPresenter.this.model.setHour(0);
               return;
            }

            int value = Integer.parseInt(editable.toString());
            TimePickerPresenter.this.model.setHour(value);
         } catch (NumberFormatException e) {
         }
      }
   };
   final ChipInputView hourView;
   private final EditText hourEdit;
   /**
    * Attached to minuteEdit, which is the edit text of hourView; the value is reduced modulo 60,
    * so typing 75 stores 15.
    */
   private final TextWatcher minuteWatcher = new SimpleTextWatcher() {
      @Override
      public final void afterTextChanged(Editable editable) {
         try {
            if (TextUtils.isEmpty(editable)) {
               TimePickerPresenter.this.model.minute = 0;
               return;
            }

            int value = Integer.parseInt(editable.toString());
            TimePickerPresenter.this.model.minute = value % 60;
         } catch (NumberFormatException e) {
         }
      }
   };
   final ChipInputView minuteView;
   private final EditText minuteEdit;
   private final LinearLayout container;
   private final InputKeyController controller;
   private ToggleButtonGroup parentGroup;

   public TimePickerPresenter(LinearLayout layout, TimeState state) {
      this.container = layout;
      this.model = state;
      Resources resources = layout.getResources();
      this.hourView = (ChipInputView)layout.findViewById(2131297066);
      this.minuteView = (ChipInputView)layout.findViewById(2131297063);
      TextView hourLabel = (TextView)this.hourView.findViewById(2131297065);
      TextView minuteLabel = (TextView)this.minuteView.findViewById(2131297065);
      hourLabel.setText(resources.getString(2131821549));
      minuteLabel.setText(resources.getString(2131821548));
      // These tags are read back in onClick and compared in onSelectionChanged to decide which
      // chip is checked.
      this.hourView.setTag(2131297422, 12);
      this.minuteView.setTag(2131297422, 10);
      // The toggle group is shown and listened to only when state.read is 0; otherwise parentGroup
      // stays null and updateSelection does nothing.
      if (state.read == 0) {
         this.parentGroup = (ToggleButtonGroup)this.container.findViewById(2131297062);
         this.parentGroup.checkedListeners.add(this);
         this.parentGroup.setVisibility(0);
         this.updateSelection();
      }

      this.minuteView.setOnClickListener(this);
      this.hourView.setOnClickListener(this);
      this.minuteView.applyInputSetting(state.hourInputSetting);
      this.hourView.applyInputSetting(state.write);
      this.hourEdit = this.minuteView.input.editText;
      this.minuteEdit = this.hourView.input.editText;
      // Below API 21 the cursor is tinted through reflection in tintCursor.
      if (Build.VERSION.SDK_INT < 21) {
         int color = ThemeColors.read.resolveColor(layout.getContext(), com.welrador.dejapay.R.attr.colorPrimary, layout.getClass().getCanonicalName());
         tintCursor(this.hourEdit, color);
         tintCursor(this.minuteEdit, color);
      }

      this.controller = new InputKeyController(this.minuteView, this.hourView, state);
      this.minuteView.setChipDelegate(new ChipDelegate(layout.getContext(), 2131821535));
      this.hourView.setChipDelegate(new ChipDelegate(layout.getContext(), 2131821537));
      this.hourEdit.addTextChangedListener(this.hourWatcher);
      this.minuteEdit.addTextChangedListener(this.minuteWatcher);
      // The watchers were added just above, and updateTexts removes them and adds them again, so
      // each one stays registered exactly once.
      this.updateTexts(state);
      InputKeyController controller = this.controller;
      IComm firstComm = controller.firstInput.input;
      IComm secondComm = controller.write.input;
      EditText firstEdit = firstComm.editText;
      EditText secondEdit = secondComm.editText;
      // "next" and "done" IME actions, both without the fullscreen extract UI
      firstEdit.setImeOptions(268435461);
      secondEdit.setImeOptions(268435462);
      // Only the first field gets the editor-action listener, while both fields get the key
      // listener.
      firstEdit.setOnEditorActionListener(controller);
      firstEdit.setOnKeyListener(controller);
      secondEdit.setOnKeyListener(controller);
   }

   /**
    * Detaching the watchers first stops these programmatic setText calls from feeding back into
    * the model. The minute goes to hourView and state.read() goes to minuteView, which matches the
    * watchers' field pairing. Values are zero-padded in the configured locale, so 7 shows as 07.
    */
   private void updateTexts(TimeState state) {
      this.hourEdit.removeTextChangedListener(this.hourWatcher);
      this.minuteEdit.removeTextChangedListener(this.minuteWatcher);
      Locale locale = this.container.getResources().getConfiguration().locale;
      java.lang.String minuteText = java.lang.String.format(locale, "%02d", Integer.valueOf(state.minute));
      java.lang.String hourText = java.lang.String.format(locale, "%02d", Integer.valueOf(state.read()));
      this.hourView.setText(minuteText);
      this.minuteView.setText(hourText);
      this.hourEdit.addTextChangedListener(this.hourWatcher);
      this.minuteEdit.addTextChangedListener(this.minuteWatcher);
      this.updateSelection();
   }

   private void updateSelection() {
      if (this.parentGroup != null) {
         int buttonId;
         if (this.model.period == 0) {
            buttonId = 2131297060;
         } else {
            buttonId = 2131297061;
         }

         // Checks the button only when it is not already the checked one, which avoids firing a
         // redundant checked event back into onButtonChecked.
         if (buttonId != this.parentGroup.checkedId) {
            CheckableButton button = (CheckableButton)this.parentGroup.findViewById(buttonId);
            if (button != null) {
               button.setChecked(true);
            }
         }
      }
   }

   @Override
   public final void onSelectionChanged(int selection) {
      this.model.selection = selection;
      boolean checked = true;
      this.hourView.setChecked(selection == 12);
      ChipInputView view = this.minuteView;
      if (selection != 10) {
         checked = false;
      }

      view.setChecked(checked);
      this.updateSelection();
   }

   @Override
   public final void onButtonChecked(int checkedId, boolean checked) {
      int period;
      if (checkedId == 2131297061) {
         period = 1;
      } else {
         period = 0;
      }

      this.model.read(period);
   }

   @Override
   public final void show() {
      this.container.setVisibility(0);
   }

   @Override
   public final void invalidate() {
      this.updateTexts(this.model);
   }

   @Override
   public final void hide() {
      View focusedChild = this.container.getFocusedChild();
      if (focusedChild == null) {
         this.container.setVisibility(8);
      } else {
         InputMethodManager manager = androidx.core.content.ContextCompat.getSystemService(this.container.getContext(), InputMethodManager.class);
         if (manager != null) {
            manager.hideSoftInputFromWindow(focusedChild.getWindowToken(), 0);
         }

         this.container.setVisibility(8);
      }
   }

   /**
    * Replaces the cursor drawable through private TextView and editor fields, tinting it with
    * SRC_IN; any failure, such as missing fields, is swallowed and leaves the default cursor.
    */
   private static void tintCursor(EditText editText, int color) {
      try {
         Context context = editText.getContext();
         Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
         field.setAccessible(true);
         int drawableRes = field.getInt(editText);
         field = TextView.class.getDeclaredField("mEditor");
         field.setAccessible(true);
         Object editor = field.get(editText);
         field = editor.getClass().getDeclaredField("mCursorDrawable");
         field.setAccessible(true);
         Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
         drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
         field.set(editor, new Drawable[]{drawable, drawable});
      } catch (Throwable e) {
      }
   }

   @Override
   public final void onClick(View view) {
      this.onSelectionChanged((Integer)view.getTag(2131297422));
   }
}
