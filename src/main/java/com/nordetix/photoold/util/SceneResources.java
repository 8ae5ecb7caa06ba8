/*
 * Supplies drawable resource ids by scene index: a home icon, camera, library and share buttons
 * built as StateListDrawables, and a photo list per scene. Indices 0 to 5 follow the icon arrays'
 * order (now, 1990s, 1980s, 1960s, 1940s, unknown), which matches the page prefixes in
 * EventTracker. Each button getter reads a normal and a pressed array at the same index and passes
 * both ids to buildStateList. buildStateList returns a drawable even when the index is out of
 * range.
 */
package com.nordetix.photoold.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.nordetix.photooldc.R;

public class SceneResources {

	/**
	 * Each icon array holds six entries in the same order. The normal and pressed arrays for a
	 * button must stay aligned, because the getters index both after checking the bounds of the
	 * normal array only.
	 */
	private static int[] homeIcons = new int[] { R.drawable.home_now, R.drawable.home_1990s, R.drawable.home_1980s, R.drawable.home_1960s,
			R.drawable.home_1940s, R.drawable.home_unknow };
	private static int[] cameraNormalIcons = new int[] { R.drawable.home_now_camera_normal, R.drawable.home_90_camera_normal,
			R.drawable.home_80_camera_normal, R.drawable.home_60_camera_normal, R.drawable.home_40_camera_normal, R.drawable.home_un_camera_normal };
	private static int[] cameraPressedIcons = new int[] { R.drawable.home_now_camera_pressed, R.drawable.home_90_camera_pressed,
			R.drawable.home_80_camera_pressed, R.drawable.home_60_camera_pressed, R.drawable.home_40_camera_pressed,
			R.drawable.home_un_camera_pressed };
	private static int[] libraryNormalIcons = new int[] { R.drawable.home_now_library_normal, R.drawable.home_90_library_normal,
			R.drawable.home_80_library_normal, R.drawable.home_60_library_normal, R.drawable.home_40_library_normal, R.drawable.home_un_library_normal };
	private static int[] libraryPressedIcons = new int[] { R.drawable.home_now_library_pressed, R.drawable.home_90_library_pressed,
			R.drawable.home_80_library_pressed, R.drawable.home_60_library_pressed, R.drawable.home_40_library_pressed,
			R.drawable.home_un_library_pressed };
	private static int[] shareNormalIcons = new int[] { R.drawable.home_now_share_normal, R.drawable.home_90_share_normal,
			R.drawable.home_80_share_normal, R.drawable.home_60_share_normal, R.drawable.home_40_share_normal, R.drawable.home_un_share_normal };
	private static int[] sharePressedIcons = new int[] { R.drawable.home_now_share_pressed, R.drawable.home_90_share_pressed,
			R.drawable.home_80_share_pressed, R.drawable.home_60_share_pressed, R.drawable.home_40_share_pressed,
			R.drawable.home_un_share_pressed };

	/**
	 * Returns -1 for an index of 6 or more; the index must not be negative.
	 */
	public static int getHomeIcon(int index) {
		return index < homeIcons.length ? homeIcons[index] : -1;
	}

	/**
	 * An out-of-range index leaves both ids at -1, so the drawable is built with a null image for
	 * every state.
	 */
	public static StateListDrawable getCameraButton(Context context, int index) {
		int normalIcon = -1;
		int pressedIcon = -1;
		if (index < cameraNormalIcons.length) {
			normalIcon = cameraNormalIcons[index];
			pressedIcon = cameraPressedIcons[index];
		}

		return buildStateList(context, normalIcon, pressedIcon);
	}

	public static StateListDrawable getLibraryButton(Context context, int index) {
		int normalIcon = -1;
		int pressedIcon = -1;
		if (index < libraryNormalIcons.length) {
			normalIcon = libraryNormalIcons[index];
			pressedIcon = libraryPressedIcons[index];
		}

		return buildStateList(context, normalIcon, pressedIcon);
	}

	public static StateListDrawable getShareButton(Context context, int index) {
		int normalIcon = -1;
		int pressedIcon = -1;
		if (index < shareNormalIcons.length) {
			normalIcon = shareNormalIcons[index];
			pressedIcon = sharePressedIcons[index];
		}

		return buildStateList(context, normalIcon, pressedIcon);
	}

	/**
	 * Loads each id unless it is -1, in which case that drawable stays null.
	 */
	private static StateListDrawable buildStateList(Context context, int normalIcon, int pressedIcon) {
		StateListDrawable stateList = new StateListDrawable();
		Drawable normal = normalIcon == -1 ? null : context.getResources().getDrawable(normalIcon);
		Drawable pressed = pressedIcon == -1 ? null : context.getResources().getDrawable(pressedIcon);
		// 可用且选中状态
		int[] stateEnableSelect = new int[] { android.R.attr.state_enabled, android.R.attr.state_selected };
		// 按下状态
		int[] statePressed = new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled };
		// 选中
		int[] stateSelect = new int[] { android.R.attr.state_selected };
		// 按下状态
		int[] stateUp = new int[] { android.R.attr.state_pressed };
		// 可点击，不按下状态
		int[] stateEnabled = new int[] { android.R.attr.state_enabled };
		// 默认状态
		int[] stateNull = new int[] {};

		// StateListDrawable uses the first entry whose states all match the view, so the four
		// pressed or selected entries must come before stateEnabled and the empty default, which
		// matches any state. An enabled, pressed view fails the first entry because it is not
		// selected, then takes pressed from the second. An enabled idle view falls through to
		// stateEnabled and gets normal, and a disabled view reaches stateNull.
		stateList.addState(stateEnableSelect, pressed);
		stateList.addState(statePressed, pressed);
		stateList.addState(stateSelect, pressed);
		stateList.addState(stateUp, pressed);
		stateList.addState(stateEnabled, normal);
		stateList.addState(stateNull, normal);

		return stateList;
	}

	/**
	 * Scenes 1 to 5 return 17, 14, 16, 18 and 16 ids. Any other value, including 0, returns an
	 * empty array rather than null. A new array is built on each call, so the caller may modify
	 * it.
	 */
	public static int[] getScenePhotos(int scene) {
		int[] scenePhotos = new int[0];
		switch (scene) {
		case 1:
			scenePhotos = new int[] { R.drawable.scene1_0, R.drawable.scene1_1, R.drawable.scene1_2, R.drawable.scene1_3, R.drawable.scene1_4,
					R.drawable.scene1_5, R.drawable.scene1_6, R.drawable.scene1_7, R.drawable.scene1_8, R.drawable.scene1_9, R.drawable.scene1_10,
					R.drawable.scene1_11, R.drawable.scene1_12, R.drawable.scene1_13, R.drawable.scene1_14, R.drawable.scene1_15, R.drawable.scene1_16 };
			break;
		case 2:
			scenePhotos = new int[] { R.drawable.scene2_0, R.drawable.scene2_1, R.drawable.scene2_2, R.drawable.scene2_3, R.drawable.scene2_4,
					R.drawable.scene2_5, R.drawable.scene2_6, R.drawable.scene2_7, R.drawable.scene2_8, R.drawable.scene2_9, R.drawable.scene2_10,
					R.drawable.scene2_11, R.drawable.scene2_12, R.drawable.scene2_13 };
			break;
		case 3:
			scenePhotos = new int[] { R.drawable.scene3_0, R.drawable.scene3_1, R.drawable.scene3_2, R.drawable.scene3_3, R.drawable.scene3_4,
					R.drawable.scene3_5, R.drawable.scene3_6, R.drawable.scene3_7, R.drawable.scene3_8, R.drawable.scene3_9, R.drawable.scene3_10,
					R.drawable.scene3_11, R.drawable.scene3_12, R.drawable.scene3_13, R.drawable.scene3_14, R.drawable.scene3_15 };
			break;
		case 4:
			scenePhotos = new int[] { R.drawable.scene4_0, R.drawable.scene4_1, R.drawable.scene4_2, R.drawable.scene4_3, R.drawable.scene4_4,
					R.drawable.scene4_5, R.drawable.scene4_6, R.drawable.scene4_7, R.drawable.scene4_8, R.drawable.scene4_9, R.drawable.scene4_10,
					R.drawable.scene4_11, R.drawable.scene4_12, R.drawable.scene4_13, R.drawable.scene4_14, R.drawable.scene4_15, R.drawable.scene4_16,
					R.drawable.scene4_17 };
			break;
		case 5:
			scenePhotos = new int[] { R.drawable.scene5_0, R.drawable.scene5_1, R.drawable.scene5_2, R.drawable.scene5_3, R.drawable.scene5_4,
					R.drawable.scene5_5, R.drawable.scene5_6, R.drawable.scene5_7, R.drawable.scene5_8, R.drawable.scene5_9, R.drawable.scene5_10,
					R.drawable.scene5_11, R.drawable.scene5_12, R.drawable.scene5_13, R.drawable.scene5_14, R.drawable.scene5_15 };
			break;

		}

		return scenePhotos;
	}
}
