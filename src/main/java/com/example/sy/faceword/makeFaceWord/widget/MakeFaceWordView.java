/*
 * Screen side of making; the presenter pushes results in and reads the current text back.
 */
package com.example.sy.faceword.makeFaceWord.widget;

public interface MakeFaceWordView {
	//九个部位的下标，以及拼好的颜文字
	void showFaceWord(int l_action, int l_face, int l_expression, int l_eye, int mouth, int r_eye, int r_expression, int r_face, int r_action, String faceWord);
	String getFaceWordText();
}
