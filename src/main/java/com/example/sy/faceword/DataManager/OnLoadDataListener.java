/*
 * Result callback; method names the request answered and so decides what type object has.
 */
package com.example.sy.faceword.DataManager;

public interface OnLoadDataListener {
	void OnSuccess(int method, Object object);
	void OnFail(int method);
}
