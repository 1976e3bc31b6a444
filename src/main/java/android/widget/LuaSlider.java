/*
 * Subclasses the Material slider with the three standard view constructors, each passing its
 * arguments unchanged to the superclass and adding no behavior.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.Slider;

public class LuaSlider extends Slider {

  public LuaSlider(Context context) {
    super(context);
  }

  public LuaSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LuaSlider(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
}
