/*
 * Turns a bottom-bar button's view id into a tab switch on the main view.
 */
package com.example.sy.faceword.mian.presenter;

public interface MainPresenter {
	void switchBottomBtn(int viewId);
}
