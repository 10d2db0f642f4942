/*
 * Actions the make screen hands on: a random word, copy, collect, and changing one part.
 */
package com.example.sy.faceword.makeFaceWord.presenter;

public interface MakeFaceWordPresenter {
	void getFaceWord();
	void copyFaceWord();
	void collectFaceWord(String faceword);
	void faceWordChange(String part, int index);
}
