/*
 * Robolectric tests drive MainActivity through its views: switching tabs, help snackbars, and
 * making a word by button, spinner or simulated accelerometer event. They also cover copying,
 * collecting, listing and swipe-deleting saved words. setUp adds an accelerometer to the shadow
 * SensorManager before building the activity, so the make fragment finds a sensor when it resumes.
 * Helpers click and then idle the main looper so that posted work runs before the checks.
 * selected() rebuilds the word from the spinners, so each check compares the text view with what
 * the selectors show.
 */
package com.example.sy.faceword;

import static com.example.sy.faceword.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.*;
import android.text.ClipboardManager;
import android.view.*;
import android.widget.*;
import com.example.sy.faceword.mian.MainActivity;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FaceWordTest {
	static final int SNACKBAR = android.support.design.R.id.snackbar_text;
	SensorManager sensors;
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUp() {
		sensors = (SensorManager) MyApplication.getContext().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
	}

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle(100);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	// the toolbar's text, the fragment shown, and the selected button's text colour and icon
	String tab(int selected) {
		TextView button = activity.findViewById(selected);
		// Index 1 of the compound drawables is the top drawable; its resource name shows which
		// icon the button currently has.
		int icon = shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId();
		return text(tv_toolbar) + " " + activity.getSupportFragmentManager().findFragmentById(framelayout).getClass().getSimpleName()
				+ " " + Integer.toHexString(button.getCurrentTextColor()) + " " + activity.getResources().getResourceEntryName(icon);
	}

	Spinner part(int i) {
		// Skips the first four children of ll_parts, since the spinners are appended after them,
		// so part 0 is child 4.
		return (Spinner) ((ViewGroup) activity.findViewById(ll_parts)).getChildAt(4 + i);
	}

	// the face word that the nine selectors stand on
	String selected() {
		String faceword = "";
		for (int i = 0; i < 9; i++) faceword += part(i).getSelectedItem();
		return faceword;
	}

	/**
	 * Shakes for a fresh word, collects it, checks the snackbar, and returns the word that should
	 * now be saved.
	 */
	String collect() {
		click(btn_shake);
		click(btn_collect);
		assertEquals("添加成功", text(SNACKBAR));
		return text(tv_faceword);
	}

	// the face words in the collection tab's list, opened anew when open is set
	List<String> collection(boolean open) {
		// Passing false reads the list already on screen, for example after a swipe, without
		// reopening the tab.
		if (open) click(main_bottom_btn2);
		ViewGroup list = activity.findViewById(rv_collection);
		List<String> facewords = new ArrayList<>();
		// Reads only attached child views, so it sees just the rows laid out.
		for (int i = 0; i < list.getChildCount(); i++) facewords.add(((TextView) list.getChildAt(i)).getText().toString());
		return facewords;
	}

	void assertCopied(String faceword) {
		assertEquals(faceword, ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals("复制成功", text(SNACKBAR));
	}

	@Test
	public void opensOnTheMakeTab() {
		assertEquals("制作颜文字 Frg_MakeFaceWord ff4dbeff pre_make", tab(main_bottom_btn1));
	}

	@Test
	public void switchesTabs() {
		click(main_bottom_btn2);
		assertEquals("查看收藏 Frg_CollectionFaceWord ff4dbeff pre_collection", tab(main_bottom_btn2));
		assertEquals("查看收藏 Frg_CollectionFaceWord ff000000 make", tab(main_bottom_btn1));
		click(main_bottom_btn1);
		assertEquals("制作颜文字 Frg_MakeFaceWord ff4dbeff pre_make", tab(main_bottom_btn1));
	}

	@Test
	public void helpFitsTheTab() {
		click(img_question);
		assertEquals("摇一摇或者点击摇一摇按钮制作颜文字", text(SNACKBAR));
		// Lets the first snackbar's time pass before the second help tap.
		idle(5000);
		click(main_bottom_btn2);
		click(img_question);
		assertEquals("单击颜文字复制，左右滑动删除颜文字", text(SNACKBAR));
	}

	@Test
	public void makesAFaceWordByButtonAndShake() {
		// The value -1 clicks the button, 0 sends {0, 9.8, 0} below the 15 threshold so the text
		// stays "x", and 20 exceeds the threshold and triggers a new word.
		for (float x : new float[]{-1, 0, 20}) { // the button, a small movement, a shake
			((TextView) activity.findViewById(tv_faceword)).setText("x");
			if (x < 0) click(btn_shake);
			else shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, 9.8f, 0}).build());
			assertEquals(x == 0 ? "x" : selected(), text(tv_faceword));
		}
	}

	@Test
	public void changesJustTheChosenPart() {
		click(btn_shake);
		for (int i = 0; i < 9; i++) {
			// (position + 1) % 3 steps each spinner to its next choice, wrapping 2 back to 0, so
			// each part changes exactly once.
			part(i).setSelection((part(i).getSelectedItemPosition() + 1) % 3);
			String expected = selected();
			// Idling lets the selection reach the presenter before the text is checked.
			idle(100);
			assertEquals(expected, text(tv_faceword));
		}
	}

	@Test
	public void copiesTheFaceWord() {
		click(btn_shake);
		click(btn_copy);
		assertCopied(text(tv_faceword));
	}

	@Test
	public void collectsAndListsFaceWords() {
		// No words are collected before any collect.
		assertEquals(Arrays.asList(), collection(true));
		click(main_bottom_btn1);
		// Expects both words in the order they were collected.
		assertEquals(Arrays.asList(collect(), collect()), collection(true));
	}

	@Test
	public void copiesACollectedFaceWordByATap() {
		String faceword = collect();
		collection(true);
		((ViewGroup) activity.findViewById(rv_collection)).getChildAt(0).performClick();
		idle(100);
		assertCopied(faceword);
	}

	@Test
	public void deletesACollectedFaceWordBySwipe() {
		// subList(1, 2) keeps only the second word, because the swipe should remove the first row.
		List<String> left = Arrays.asList(collect(), collect()).subList(1, 2);
		collection(true);
		for (int x = 0; x <= 300; x += 50) { // down, moves, up
			// In MotionEvent.obtain, action 0 is ACTION_DOWN at x = 0, action 2 is ACTION_MOVE for
			// 50 to 250, and action 1 is ACTION_UP at 300, giving a rightward drag along y = 10
			// across the top row.
			activity.findViewById(rv_collection).dispatchTouchEvent(MotionEvent.obtain(0, x, x == 0 ? 0 : x < 300 ? 2 : 1, x, 10, 0));
		}
		// Gives the swipe animation time to finish and onSwiped time to run.
		idle(2000);
		assertEquals(left, collection(false));
		click(main_bottom_btn1);
		// Reopening the tab rebuilds the list from the database, showing that the deletion reached
		// the table.
		assertEquals(left, collection(true));
	}
}
