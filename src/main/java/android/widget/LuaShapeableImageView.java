/*
 * Subclasses the shapeable image view and adds an int overload for setting the stroke color.
 */
package android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class LuaShapeableImageView extends ShapeableImageView {

  public LuaShapeableImageView(Context context) {
    super(context);
  }

  public LuaShapeableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LuaShapeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The int is wrapped by ColorStateList.valueOf, so the stroke shows this one color in every view
   * state.
   */
  public void setStrokeColor(int color) {
    super.setStrokeColor(ColorStateList.valueOf(color));
  }
  
}
