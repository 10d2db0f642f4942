/*
 * Tab changes the main screen makes when a bottom-bar button is chosen.
 */
package com.example.sy.faceword.mian.widget;

public interface MainView {
	void switchBottomBtn1();
	void switchBottomBtn2();
	void switchBottomBtn3();
}
