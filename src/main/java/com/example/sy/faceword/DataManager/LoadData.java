/*
 * Requests the screens make of the data layer; DataManager answers each through
 * OnLoadDataListener.OnSuccess, not by return values.
 */
package com.example.sy.faceword.DataManager;

public interface LoadData {
	void getFaceWord();
	void getFaceWordChange(int l_action, int l_face, int l_expression, int l_eye, int mouth, int r_eye, int r_expression, int r_face, int r_action);
	void saveDBFaceWord(String faceword);
	void getDBFaceWord();
	void deleteDBFaceWord(String faceword);
}
