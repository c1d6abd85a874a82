/*
 * Shows a menu inside an alert dialog and passes the dialog's key, click and dismiss events back
 * to that menu. A Menu or Back key press is tracked from press to release, and a release that is
 * not canceled closes the menu and dismisses the dialog; other keys go to the menu's shortcut
 * handling. Tapping a row looks up the matching item through the presenter's adapter and performs
 * it. Dismissing the dialog asks the presenter to close the menu, and menu-close events dismiss
 * the dialog and go on to an optional callback.
 */
package o;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

final class DialogKeyListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter.Callback {
    /**
     * Optional receiver for forwarded menu events; every use checks it for null first.
     */
    private MenuPresenter.Callback callback;
    /**
     * The dialog showing the menu; onKey reads its window without a null check, so it must be set
     * before key events arrive.
     */
    AlertDialog contentView;
    /**
     * Presenter whose adapter maps row indexes to items and which closes the menu when the dialog
     * goes away.
     */
    MenuListPresenter holder;
    MenuBuilder menu;

    public DialogKeyListener(MenuBuilder decorContentParent) {
        this.menu = decorContentParent;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Window window;
        // 82 and 4 are Android's KEYCODE_MENU and KEYCODE_BACK.
        if ((keyCode == 82 || keyCode == 4)) {
            // Only the first ACTION_DOWN (0) starts tracking, so auto-repeat does not restart it;
            // if no dispatcher state is found the key falls through to the shortcut check.
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                window = this.contentView.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                // Reached on an uncanceled ACTION_UP (1); the menu closes only when the matching
                // press was tracked, so a release without its own tracked press is not acted on.
                window = this.contentView.getWindow();
                if (window != null) {
                    View decor2 = window.getDecorView();
                    if (decor2 != null) {
                        KeyEvent.DispatcherState ds2 = decor2.getKeyDispatcherState();
                        if (ds2 != null && ds2.isTracking(event)) {
                            // Closes the menu together with any open submenus, then dismisses the
                            // dialog.
                            this.menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Any key not consumed above is offered to the menu as a shortcut, and that result tells
        // the dialog whether the key was handled.
        return this.menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // However the dialog was dismissed, the presenter is asked to close this menu.
        this.holder.closeMenu(this.menu, true);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        boolean dismiss;
        // The dialog is dismissed when all menus are closing or when the closing menu is this one;
        // a submenu closing alone leaves it open.
        if (allMenusAreClosing) {
            dismiss = true;
        } else if (menu == this.menu) {
            dismiss = true;
        } else {
            dismiss = false;
        }
        if (dismiss && this.contentView != null) {
            this.contentView.dismiss();
        }
        // Close events are passed on whether or not the dialog was dismissed.
        if (this.callback != null) {
            this.callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        if (this.callback != null) {
            return this.callback.onOpenSubMenu(subMenu);
        }
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MenuBuilder menu = this.menu;
        MenuListPresenter presenter = this.holder;
        // The adapter is created on demand if it does not exist yet, so the clicked index can
        // always be resolved.
        if (presenter.adapter == null) {
            presenter.adapter = presenter.new MenuAdapter();
        }
        // The row index is mapped to its item through the presenter's adapter and performed with
        // no presenter and flags 0.
        menu.performItemAction((MenuItemImpl) presenter.adapter.getItem(which), null, 0);
    }
}
