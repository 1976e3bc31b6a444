/*
 * Checks the Lua-facing subclasses of Material widgets in a Robolectric activity. Setters that
 * take an image file path load it as a drawable, setters that take a plain ARGB int turn it into a
 * colour state list, and each subclass still works as its Material parent. setUp writes a 7×5 PNG
 * to a temp file so that assertFromPng can spot a drawable loaded from that path by its size.
 * Values that Material keeps only in private fields are read by reflection through field.
 */
package com.zh.pocket.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LuaMaterialSwitch;
import android.widget.LuaMaterialTabItem;
import android.widget.LuaMaterialTabLayout;
import android.widget.LuaMaterialToolbar;
import android.widget.LuaNavigationView;
import android.widget.LuaShapeableImageView;
import android.widget.LuaSlider;
import android.widget.LuaTextInputEditText;
import android.widget.LuaTextInputLayout;
import android.widget.LuaToast;
import android.widget.TextView;

import com.zh.pocket.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LuaWidgetsTest {
    private TestActivity activity;
    private String png;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        File file = Files.createTempFile("icon", ".png").toFile();
        // A blank 7 by 5 ARGB image. Its size identifies a bitmap decoded from this file.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB), "png", file);
        png = file.getPath();
    }

    private void assertFromPng(Drawable drawable) {
        assertTrue(drawable instanceof BitmapDrawable);
        // Width 7 and height 5 show that the path was decoded, and not some other drawable
        // returned.
        assertEquals(7, ((BitmapDrawable) drawable).getBitmap().getWidth());
        assertEquals(5, ((BitmapDrawable) drawable).getBitmap().getHeight());
    }

    /**
     * Walks up the class chain to the first class that declares a field with this name, then reads
     * it even if private. If no class declares it, the walk passes Object and fails with a
     * NullPointerException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (!java.util.Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals(name))) {
            type = type.getSuperclass();
        }
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static int color(Object list) {
        // Tints are compared by the state list's default colour, the one used when no state
        // matches.
        return ((android.content.res.ColorStateList) list).getDefaultColor();
    }

    @Test
    public void materialSwitchTakesImagePathsAndArgbTints() {
        LuaMaterialSwitch view = new LuaMaterialSwitch(activity);
        view.setButtonDrawable(png);
        view.setThumbIconDrawable(png);
        // Each setter gets its own value, 0xFF000001 to 0xFF000004, so a tint that lands on the
        // wrong property fails its check.
        view.setThumbTintList(0xFF000001);
        view.setThumbIconTintList(0xFF000002);
        view.setTrackTintList(0xFF000003);
        view.setTrackDecorationTintList(0xFF000004);
        assertFromPng(view.getButtonDrawable());
        // The thumb icon is only checked for being present, not for its size.
        assertNotNull(view.getThumbIconDrawable());
        assertEquals(0xFF000001, color(view.getThumbTintList()));
        assertEquals(0xFF000002, color(view.getThumbIconTintList()));
        assertEquals(0xFF000003, color(view.getTrackTintList()));
        assertEquals(0xFF000004, color(view.getTrackDecorationTintList()));
    }

    @Test
    public void textInputLayoutTakesImagePathsAndArgbColours() throws Exception {
        LuaTextInputLayout view = new LuaTextInputLayout(activity);
        // The layout gets an edit text child before any setter, as in normal use.
        view.addView(new LuaTextInputEditText(view.getContext()));
        view.setStartIconDrawable(png);
        view.setErrorIconDrawable(png);
        view.setCounterEnabled(true);
        view.setHelperText("help");
        view.setError("error");
        view.setCounterTextColor(0xFF000001);
        view.setCounterOverflowTextColor(0xFF000002);
        view.setPlaceholderTextColor(0xFF000003);
        view.setPrefixTextColor(0xFF000004);
        view.setSuffixTextColor(0xFF000005);
        // The default hint and hint get distinct values, 7 and 6, and each getter must return its
        // own one.
        view.setDefaultHintTextColor(0xFF000007);
        view.setHintTextColor(0xFF000006);
        view.setErrorTextColor(0xFF000008);
        view.setHelperTextColor(0xFF000009);
        view.setBoxStrokeErrorColor(0xFF00000A);
        view.setPasswordVisibilityToggleTintList(0xFF00000B);
        view.setStartIconTintList(0xFF00000C);
        view.setErrorIconTintList(0xFF00000D);
        assertFromPng(view.getStartIconDrawable());
        assertNotNull(view.getErrorIconDrawable());
        assertEquals(0xFF000001, color(view.getCounterTextColor()));
        assertEquals(0xFF000002, color(view.getCounterOverflowTextColor()));
        assertEquals(0xFF000003, color(view.getPlaceholderTextColor()));
        assertEquals(0xFF000004, color(view.getPrefixTextColor()));
        assertEquals(0xFF000005, color(view.getSuffixTextColor()));
        assertEquals(0xFF000006, color(view.getHintTextColor()));
        assertEquals(0xFF000007, color(view.getDefaultHintTextColor()));
        // The error colour is read while the error is shown. Clearing it next lets the helper
        // text's current colour be read.
        assertEquals(0xFF000008, view.getErrorCurrentTextColors());
        view.setError(null);
        assertEquals(0xFF000009, view.getHelperTextCurrentTextColor());
        assertEquals(0xFF00000A, color(view.getBoxStrokeErrorColor()));
        // Icon tints are read from private fields of the inner endLayout and startLayout objects.
        // The password toggle tint lands in endIconTintList.
        Object end = field(view, "endLayout");
        assertEquals(0xFF00000B, color(field(end, "endIconTintList")));
        assertEquals(0xFF00000C, color(field(field(view, "startLayout"), "startIconTintList")));
        assertEquals(0xFF00000D, color(field(end, "errorIconTintList")));
    }

    @Test
    public void textInputEditTextPadsAndFocusesFromEveryConstructor() {
        // All three constructors must give the same result: padding of 25 on each side and
        // focusable in touch mode.
        for (LuaTextInputEditText view : new LuaTextInputEditText[] {
                new LuaTextInputEditText(activity),
                new LuaTextInputEditText(activity, null),
                new LuaTextInputEditText(activity, null, 0)}) {
            assertEquals(25, view.getPaddingLeft());
            assertEquals(25, view.getPaddingTop());
            assertEquals(25, view.getPaddingRight());
            assertEquals(25, view.getPaddingBottom());
            assertTrue(view.isFocusableInTouchMode());
        }
    }

    @Test
    public void shapeableImageViewTakesArgbStroke() {
        LuaShapeableImageView view = new LuaShapeableImageView(activity);
        view.setStrokeColor(0xFF123456);
        assertEquals(0xFF123456, color(view.getStrokeColor()));
    }

    @Test
    public void toastShowsMaterialDialogWithText() {
        // Building a LuaToast is enough to show it. The test takes the latest dialog and searches
        // its window for the text.
        new LuaToast(activity, "hello");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(findText(dialog.getWindow().getDecorView(), "hello"));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string.
     * contentEquals compares against any CharSequence, including a Spannable.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void materialParentsWorkThroughLuaWidgets() {
        LuaMaterialTabLayout tabs = new LuaMaterialTabLayout(activity);
        LuaMaterialTabItem item = new LuaMaterialTabItem(activity);
        // Through TabLayout's own addView, a tab item becomes a tab rather than just a child view.
        tabs.addView(item);
        assertEquals(1, tabs.getTabCount());
        assertNotNull(tabs.getTabAt(0));

        LuaMaterialToolbar toolbar = new LuaMaterialToolbar(activity);
        toolbar.setTitle("title");
        assertEquals("title", String.valueOf(toolbar.getTitle()));

        LuaNavigationView navigation = new LuaNavigationView(activity);
        navigation.getMenu().add("entry");
        assertEquals(1, navigation.getMenu().size());

        LuaSlider slider = new LuaSlider(activity);
        slider.setValue(0.5f);
        assertEquals(0.5f, slider.getValue(), 0f);
        // Attaching all four to the activity's container checks that they can join a live layout
        // without throwing.
        activity.container.addView(tabs);
        activity.container.addView(toolbar);
        activity.container.addView(navigation);
        activity.container.addView(slider);
    }
}
