/*
 * Builds a Material text input field, and every constructor ends by calling init to set the
 * padding and focus.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;

public class LuaTextInputEditText extends TextInputEditText {
  private ViewGroup parentLayout;

  public LuaTextInputEditText(Context context) {
    // The outlined Material 3 overlay points editTextStyle at the outlined Material 3 style.
    super(new ContextThemeWrapper(context, com.google.android.material.R.style.ThemeOverlay_Material3_TextInputEditText_OutlinedBox), null, com.google.android.material.R.attr.editTextStyle);
    init();
  }


  /**
   * XML attributes are applied on top of the same outlined overlay that the one-argument
   * constructor uses.
   */
  public LuaTextInputEditText(Context context, AttributeSet attrs) {
    super(new ContextThemeWrapper(context, com.google.android.material.R.style.ThemeOverlay_Material3_TextInputEditText_OutlinedBox), attrs, com.google.android.material.R.attr.editTextStyle);
    init();
  }

  /**
   * An explicit defStyleAttr skips the overlay, so the caller's context and style decide the look.
   */
  public LuaTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * This runs after the superclass constructor, so the fixed 25-pixel padding on each side
   * replaces any padding that came from the style.
   */
  private void init() {
    setPadding(25, 25, 25, 25);
    setFocusableInTouchMode(true);
    setFocusable(true);
  }
  
}
