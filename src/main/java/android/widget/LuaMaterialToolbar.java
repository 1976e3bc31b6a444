/*
 * Subclasses the Material toolbar with the three standard view constructors, each handing its
 * arguments unchanged to the superclass and adding no behavior.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.MaterialToolbar;

public class LuaMaterialToolbar extends MaterialToolbar {

  public LuaMaterialToolbar(Context context) {
    super(context);
  }

  public LuaMaterialToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LuaMaterialToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

}
