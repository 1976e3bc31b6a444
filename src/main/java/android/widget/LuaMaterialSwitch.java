/*
 * Subclasses the Material switch with overloads that take a file path or one int color. Each
 * overload turns its argument into the Drawable or ColorStateList that the inherited setter
 * expects, then passes it to that setter.
 */
package android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.google.android.material.materialswitch.MaterialSwitch;

public class LuaMaterialSwitch extends MaterialSwitch {

  public LuaMaterialSwitch(Context context) {
    super(context);
  }

  public LuaMaterialSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LuaMaterialSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  /**
   * The file is decoded into a bitmap and wrapped with this view's resources, so the drawable's
   * density matches the screen; setThumbIconDrawable decodes the same way.
   */
  public void setButtonDrawable(String path) {
    var bitmap = BitmapFactory.decodeFile(path);
    var drawable = new BitmapDrawable(getResources(), bitmap);
    super.setButtonDrawable(drawable);
  }

  /**
   * ColorStateList.valueOf gives one color for every state, so the checked and unchecked thumb
   * share this color.
   */
  public void setThumbTintList(int color) {
    super.setThumbTintList(ColorStateList.valueOf(color));
  }

  public void setThumbIconTintList(int color) {
    super.setThumbIconTintList(ColorStateList.valueOf(color));
  }

  public void setThumbIconDrawable(String path) {
    var bitmap = BitmapFactory.decodeFile(path);
    var drawable = new BitmapDrawable(getResources(), bitmap);
    super.setThumbIconDrawable(drawable);
  }

  public void setTrackTintList(int color) {
    super.setTrackTintList(ColorStateList.valueOf(color));
  }

  public void setTrackDecorationTintList(int color) {
    super.setTrackDecorationTintList(ColorStateList.valueOf(color));
  }
  
}
