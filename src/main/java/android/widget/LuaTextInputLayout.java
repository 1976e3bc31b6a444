/*
 * Subclasses the Material text input layout with overloads that take a file path or one int color.
 * Each overload turns its argument into a BitmapDrawable or a single-color ColorStateList and
 * hands it to the inherited setter.
 */
package android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class LuaTextInputLayout extends TextInputLayout {

  public LuaTextInputLayout(Context context) {
    super(context);
  }

  public LuaTextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LuaTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The file is decoded into a bitmap and wrapped with this view's resources, so the icon's
   * density matches the screen.
   */
  public void setStartIconDrawable(String localPath) {
    var bitmap = BitmapFactory.decodeFile(localPath);
    super.setStartIconDrawable(new BitmapDrawable(getResources(), bitmap));
  }

  /**
   * This method and the other int overloads below wrap the color with ColorStateList.valueOf,
   * which gives one color to every state of that part of the layout.
   */
  public void setCounterTextColor(int color) {
    super.setCounterTextColor(ColorStateList.valueOf(color));
  }

  /**
   * This class declares no ColorStateList overload, so this call resolves to the inherited method
   * rather than to itself.
   */
  public void setStartIconTintList(int color) {
setStartIconTintList(ColorStateList.valueOf(color));
  }

  public void setCounterOverflowTextColor(int color) {
    super.setCounterOverflowTextColor(ColorStateList.valueOf(color));
  }

  public void setPlaceholderTextColor(int color) {
    super.setPlaceholderTextColor(ColorStateList.valueOf(color));
  }

  public void setPrefixTextColor(int color) {
    super.setPrefixTextColor(ColorStateList.valueOf(color));
  }

  public void setSuffixTextColor(int color) {
    super.setSuffixTextColor(ColorStateList.valueOf(color));
  }

  public void setPasswordVisibilityToggleTintList(int color) {
    super.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(color));
  }

  /**
   * Decodes the file the same way as setStartIconDrawable and installs the result as the error
   * icon.
   */
  public void setErrorIconDrawable(String localPath) {
     var bitmap = BitmapFactory.decodeFile(localPath);
    super.setErrorIconDrawable(new BitmapDrawable(getResources(), bitmap));
  }

  /**
   * As in setStartIconTintList, the ColorStateList argument selects the inherited overload, not
   * this method.
   */
  public void setErrorIconTintList(int tintColor) {
   setErrorIconTintList(ColorStateList.valueOf(tintColor));
  }

  public void setBoxStrokeErrorColor(int boxStrokeErrorColor) {
    super.setBoxStrokeErrorColor(ColorStateList.valueOf(boxStrokeErrorColor));
  }

  public void setHintTextColor(int color) {
    super.setHintTextColor(ColorStateList.valueOf(color));
  }

  public void setDefaultHintTextColor(int color) {
    super.setDefaultHintTextColor(ColorStateList.valueOf(color));
  }

  public void setErrorTextColor(int color) {
    super.setErrorTextColor(ColorStateList.valueOf(color));
  }

  public void setHelperTextColor(int color) {
    super.setHelperTextColor(ColorStateList.valueOf(color));
  }
  
}
