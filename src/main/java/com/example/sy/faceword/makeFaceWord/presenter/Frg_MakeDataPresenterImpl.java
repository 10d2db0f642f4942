/*
 * Presenter for the face-word maker screen. It forwards requests to a DataManager created with
 * this object as its listener, and the results come back through OnSuccess with a method code. A
 * loaded result holds nine part indexes plus the assembled text. The indexes are shown on the view
 * and kept in fields, so a later change of one part can resend the other eight unchanged. Copying
 * and saving report back through EventBus posts tagged "showSnackbar", which MainActivity shows as
 * a snackbar.
 */
package com.example.sy.faceword.makeFaceWord.presenter;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.Log;

import com.example.sy.faceword.DataManager.DataManager;
import com.example.sy.faceword.DataManager.LoadData;
import com.example.sy.faceword.DataManager.OnLoadDataListener;
import com.example.sy.faceword.makeFaceWord.widget.MakeFaceWordView;

import java.util.List;

import org.simple.eventbus.EventBus;

public class Frg_MakeDataPresenterImpl implements MakeFaceWordPresenter ,OnLoadDataListener{


    private Context context;
    private MakeFaceWordView makeFaceWordView;
    private LoadData loadData;
    private ClipboardManager cm;


    /**
     * Last loaded index of each of the nine face parts, filled by OnGetFaceWord. Until the first
     * load they are all 0, so a change made before then sends 0 for every other part.
     */
    private int l_action;
    private int l_face;
    private int l_expression;
    private int l_eye;
    private int mouth;
    private int r_eye;
    private int r_expression;
    private int r_face;
    private int r_action;


    public Frg_MakeDataPresenterImpl(Context context,MakeFaceWordView makeFaceWordView){
        this.context = context;
        this.makeFaceWordView = makeFaceWordView;
        // Passing this presenter in makes it the listener, so loadData results come back through
        // OnSuccess or OnFail.
        loadData = new DataManager(this);
        cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
    }


    @Override
    public void getFaceWord() {
        loadData.getFaceWord();
    }

    @Override
    public void copyFaceWord() {
        Log.i("copy","copy");
        // Copies the text the view currently shows rather than a stored value, then posts a
        // message for MainActivity's showSnackbar subscriber.
        cm.setText(makeFaceWordView.getFaceWordText());
        EventBus.getDefault().post("复制成功","showSnackbar");
    }

    @Override
    public void collectFaceWord(String faceword) {

        loadData.saveDBFaceWord(faceword);

    }

    @Override
    public void faceWordChange(String part, int index) {
        // The named part gets the new index and the other eight are passed unchanged. A
        // name outside the nine cases does nothing.
        switch (part) {

            case "l_action":
                loadData.getFaceWordChange(index,l_face,l_expression,l_eye,mouth,r_eye,r_expression,r_face,r_action);
                break;

            case "l_face":
                loadData.getFaceWordChange(l_action,index,l_expression,l_eye,mouth,r_eye,r_expression,r_face,r_action);
                break;

            case "l_expression":
                loadData.getFaceWordChange(l_action,l_face,index,l_eye,mouth,r_eye,r_expression,r_face,r_action);
                break;

            case "l_eye":
                loadData.getFaceWordChange(l_action,l_face,l_expression,index,mouth,r_eye,r_expression,r_face,r_action);
                break;

            case "mouth":
                loadData.getFaceWordChange(l_action,l_face,l_expression,l_eye,index,r_eye,r_expression,r_face,r_action);
                break;

            case "r_eye":
                loadData.getFaceWordChange(l_action,l_face,l_expression,l_eye,mouth, index,r_expression,r_face,r_action);
                break;

            case "r_expression":
                loadData.getFaceWordChange(l_action,l_face,l_expression,l_eye,mouth,r_eye,index,r_face,r_action);
                break;

            case "r_face":
                loadData.getFaceWordChange(l_action,l_face,l_expression,l_eye,mouth,r_eye,r_expression, index,r_action);
                break;

            case "r_action":
                loadData.getFaceWordChange(l_action,l_face,l_expression,l_eye,mouth,r_eye,r_expression,r_face,index);
                break;

        }
    }

    /**
     * Expects a list of at least ten entries: entries 0 to 8 are Integer part indexes in the fixed
     * order l_action through r_action, and entry 9 is the face word String. A shorter list or
     * other types throws. The view is updated before the fields, and the fields are what
     * faceWordChange resends.
     */
    public void OnGetFaceWord(Object object){
        List<Object> facewordList = (List<Object>)object;
        makeFaceWordView.showFaceWord((int)(facewordList.get(0)),(int)(facewordList.get(1)),(int)(facewordList.get(2)),(int)(facewordList.get(3)),(int)(facewordList.get(4)),
                (int)(facewordList.get(5)),(int)(facewordList.get(6)),(int)(facewordList.get(7)),(int)(facewordList.get(8)),(String)(facewordList.get(9)));

        l_action = (int)(facewordList.get(0));
        l_face = (int)(facewordList.get(1));
        l_expression = (int)(facewordList.get(2));
        l_eye = (int)(facewordList.get(3));
        mouth = (int)(facewordList.get(4));
        r_eye = (int)(facewordList.get(5));
        r_expression = (int)(facewordList.get(6));
        r_face = (int)(facewordList.get(7));
        r_action = (int)(facewordList.get(8));





    }

    @Override
    public void OnSuccess(int method, Object object) {
        // Codes 0 and 1 both deliver a face word list and are handled alike, code 2 reports a
        // successful save, and any other code is ignored.
        switch (method){
            case 0:OnGetFaceWord(object);
                break;
            case 1: OnGetFaceWord(object);
                break;
            case 2: EventBus.getDefault().post("添加成功","showSnackbar");
                break;

        }
    }

    @Override
    public void OnFail(int method) {

    }
}
