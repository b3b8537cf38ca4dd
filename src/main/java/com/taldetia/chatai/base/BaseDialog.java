/*
 * Base class for dialog fragments whose content comes from a view binding that a subclass
 * supplies. onCreateDialog picks the style and theme, builds the binding, calls initView, wraps
 * the binding root in an AlertDialog and pushes any stored data through upDataViewData. onStart
 * then sizes and places the window according to the chosen Animator and installs a touch listener
 * that dismisses the dialog on outside taps when that is allowed. Subclasses hook in through
 * getDialogBinding, initView, configDialog, customWindow and upDataViewData, and show replaces any
 * fragment already registered under the same tag.
 */
package com.taldetia.chatai.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

import java.lang.reflect.Field;

/**
 * T is the data applied to the views, and D is the binding whose root becomes the dialog content.
 */
public abstract class BaseDialog<T, D extends ViewBinding> extends DialogFragment {

    public enum Animator {
        DEFALT, POP_UP
    }

    private static final String IS_HIDDEN = "is_hidden";

    private Animator animation = Animator.DEFALT;
    /**
     * Starts false, so outside taps do not close the dialog until setCanceledOnTouchOutside(true)
     * is called.
     */
    private boolean mCloseOnTouchOutside;
    /**
     * Assigned in onCreateDialog and null before it runs.
     */
    public D binding;
    private T mData;


    public BaseDialog(){}

    @Deprecated
    public BaseDialog(T data) {
        // The stored value is applied in onCreateDialog only when it is non-null, and getData
        // returns it afterwards.
        mData = data;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_HIDDEN, isHidden());
    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Applied before the null-window check, so the dialog gets the flag even when it has no
        // window.
        dialog.setCanceledOnTouchOutside(mCloseOnTouchOutside);
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // POP_UP anchors the window to the bottom at full width with the bottom animation style.
        // DEFALT centres it and wraps its content in both directions.
        if (animation == Animator.POP_UP) {
            params.windowAnimations = R.style.BottomDialogAnimation;
            window.setGravity(Gravity.BOTTOM);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (animation == Animator.DEFALT) {
            window.setGravity(Gravity.CENTER);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setBackgroundDrawableResource(R.color.background_window);
        // The edited params only take effect once set back on the window. customWindow runs
        // afterwards, so a subclass can override the size and gravity chosen here.
        window.setAttributes(params);
        customWindow(dialog);
        // The listener returns true and so consumes every touch on the decor view. Dismissal needs
        // both an outside touch and the close flag.
        window.getDecorView().setOnTouchListener((View v, MotionEvent event) -> {
            if (isOutOfBounds(dialog, event) && isCloseOnTouchOutside(window)) {
                dismiss();
            }
            return true;
        });
    }

    private boolean isOutOfBounds(Dialog dialog, MotionEvent event) {
        if (dialog == null || dialog.getWindow() == null || getContext() == null) {
            return false;
        }
        // Coordinates are relative to the decor view, so negative values or values beyond its size
        // lie outside. Example: with a slop of 16 and a decor width of 300, x = 320 counts as
        // outside but x = 310 does not.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(getContext()).getScaledWindowTouchSlop();
        final View decorView = dialog.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    private boolean isCloseOnTouchOutside(Window window){
        // From Android P on, the stored field decides. Earlier versions read the private
        // mCloseOnTouchOutside of Window by reflection, walking up from the runtime class until
        // Window itself is reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return mCloseOnTouchOutside;
        }else {
            if (window == null) {
                return false;
            }
            @SuppressLint("PrivateApi")
            Class<?> supperClass = window.getClass();

            while (supperClass != null && supperClass != Object.class){
                String supperClassName = supperClass.getName();
                if (Window.class.getName().equals(supperClassName)) {
                    try {
                        Field mCloseOnTouchOutside = supperClass.getDeclaredField("mCloseOnTouchOutside");
                        mCloseOnTouchOutside.setAccessible(true);
                        Object value = mCloseOnTouchOutside.get(window);
                        if (value instanceof Boolean) {
                            return (boolean) value;
                        }
                        // A non-Boolean value stops the walk and returns false. An exception
                        // continues to the superclass instead, which leads on to Object and also
                        // ends in false.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                supperClass = supperClass.getSuperclass();
            }
        }
        return false;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Stored for onStart and also pushed to the live dialog if one already exists.
        mCloseOnTouchOutside = canceledOnTouchOutside;

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }


    protected void customWindow(Dialog dialog) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A return of -1 from getStyleId or getThemeId selects STYLE_NO_FRAME or custom_dialog.
        int mStyleId = getStyleId() == -1 ? STYLE_NO_FRAME : getStyleId();
        int mThemeId = getThemeId() == -1 ? R.style.custom_dialog : getThemeId();
        setStyle(mStyleId, mThemeId);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), mThemeId);

        binding = getDialogBinding();
        // initView runs after binding is assigned, so it can reach views through binding.
        initView();
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        configDialog(dialog);

        if (mData != null) upDataViewData(mData);
        if (dialog != null) {
            // Returns true only for a back key press, so back does not cancel the dialog while
            // other keys get normal handling.
            dialog.setOnKeyListener((DialogInterface dialog1, int keyCode, KeyEvent event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        }
        return dialog;
    }

    protected void configDialog(Dialog dialog) {
    }

    public void setAnimation(Animator animation) {
        this.animation = animation;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager == null) {
            return;
        }
        try {
            // An existing fragment with this tag is removed with state loss allowed. Back stack
            // entries named after BaseDialog are then popped inclusively before the new dialog is
            // shown.
            Fragment fr = manager.findFragmentByTag(tag);
            if (fr != null) {
                if (fr.isAdded()){
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(fr);
                    transaction.commitAllowingStateLoss();
                }
                manager.popBackStackImmediate(BaseDialog.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // An IllegalStateException from any of these steps is swallowed, so show then ends
            // quietly.
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    /**
     * 隐藏弹框
     */
    @Override
    public void dismiss() {
        try {
            // Failures are printed rather than thrown to the caller.
            super.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新页面数据
     */
    protected void upDataViewData(T data) {
    }

    protected abstract D getDialogBinding();

    protected int getStyleId() {
        return -1;
    }

    protected int getThemeId() {
        return -1;
    }

    protected abstract void initView();

    protected T getData() {
        return mData;
    }

}
