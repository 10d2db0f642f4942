/*
 * Main screen that swaps the shared FrameLayout between the face-word maker fragment and the
 * collection fragment, marking the chosen bottom button with a highlighted icon and color. Clicks
 * on the two buttons hand the view id to MainPresenter. switchBottomBtn1 and switchBottomBtn2 are
 * the view methods that swap the fragment and set nowFrg and the toolbar title. The activity stays
 * registered on EventBus for its lifetime, so messages posted with the tag "showSnackbar" appear
 * as snackbars in the CoordinatorLayout.
 */
package com.example.sy.faceword.mian;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sy.faceword.R;
import com.example.sy.faceword.collectionFaceWord.Frg_CollectionFaceWord;
import com.example.sy.faceword.makeFaceWord.Frg_MakeFaceWord;
import com.example.sy.faceword.mian.presenter.MainPresenter;
import com.example.sy.faceword.mian.presenter.MainPresenterImpl;
import com.example.sy.faceword.mian.widget.MainView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主界面，负责切换制作颜文字与查看收藏两个Fragment
 */


public class MainActivity extends AppCompatActivity implements MainView{

    private MainPresenter mainPresenter;

    /**
     * Tab currently shown, 1 for the maker and 2 for the collection. It picks the help text of the
     * question button.
     */
    private int nowFrg;

    private Fragment frg_collectionFaceWord;
    private Fragment frg_makeFaceWord;

    /**
     * Icons whose name ends in 1 are the plain ones and those ending in 2 are the highlighted
     * ones, and setSelectedBtn swaps between them.
     */
    private Drawable collection_drawable1;
    private Drawable collection_drawable2;

    private Drawable make_drawable1;
    private Drawable make_drawable2;



    @BindView(R.id.container) CoordinatorLayout container;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_toolbar) TextView tvToolbar;
    @BindView(R.id.framelayout) FrameLayout framelayout;
    @BindView(R.id.main_bottom) LinearLayout mainBottom;
    @BindView(R.id.main_bottom_btn1)   Button mainBottomBtn1;
    @BindView(R.id.main_bottom_btn2) Button mainBottomBtn2;
    @BindView(R.id.img_question) ImageButton imgQuestion;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered here and removed in onDestroy, so snackbar posts from the presenters reach
        // showSnackbar only while this activity exists.
        EventBus.getDefault().register(this);


        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mainPresenter = new MainPresenterImpl(this,this);

        // All four icons must be loaded before the switchBottomBtn1 call at the end of onCreate,
        // since setSelectedBtn applies them.
        collection_drawable2 = getResources().getDrawable(R.drawable.pre_collection);
        // setCompoundDrawables draws with the bounds a drawable already has, so each icon gets its
        // minimum size as bounds here. Without this the bounds would be empty and the icon would
        // not show.
        collection_drawable2.setBounds(0, 0, collection_drawable2.getMinimumWidth(), collection_drawable2.getMinimumHeight());

        collection_drawable1 = getResources().getDrawable(R.drawable.collection);
        collection_drawable1.setBounds(0, 0, collection_drawable1.getMinimumWidth(), collection_drawable1.getMinimumHeight());

        make_drawable1 = getResources().getDrawable(R.drawable.make);
        make_drawable1.setBounds(0, 0, make_drawable1.getMinimumWidth(), make_drawable1.getMinimumHeight());

        make_drawable2 = getResources().getDrawable(R.drawable.pre_make);
        make_drawable2.setBounds(0, 0, make_drawable2.getMinimumWidth(), make_drawable2.getMinimumHeight());

        //默认进入第一个tab
        switchBottomBtn1();


    }


    @Override
    public void switchBottomBtn1() {
        nowFrg=1;
        setSelectedBtn(1);
        // The fragment is created once and kept in the field, so returning to this tab reuses the
        // same instance. replace removes whatever fragment the container holds.
        if(frg_makeFaceWord == null){
            Log.i("frg","frg");
            frg_makeFaceWord = new Frg_MakeFaceWord();
        }
        getSupportFragmentManager().beginTransaction().replace(framelayout.getId(),frg_makeFaceWord).commit();
        tvToolbar.setText("制作颜文字");


    }

    @Override
    public void switchBottomBtn2() {
        nowFrg=2;
        setSelectedBtn(2);
        if(frg_collectionFaceWord == null){
            frg_collectionFaceWord = new Frg_CollectionFaceWord();
        }
        tvToolbar.setText("查看收藏");
        getSupportFragmentManager().beginTransaction().replace(framelayout.getId(),frg_collectionFaceWord).commit();



    }

    @Override
    public void switchBottomBtn3() {


    }


    @Subscriber(tag = "showSnackbar")
     public void showSnackbar(String str){
        Log.i("show","show");
        Snackbar.make(container, str, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick({R.id.main_bottom_btn1, R.id.main_bottom_btn2, R.id.img_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_bottom_btn1:
                mainPresenter.switchBottomBtn(view.getId());
                break;

            case R.id.main_bottom_btn2:
                mainPresenter.switchBottomBtn(view.getId());

                break;

            case R.id.img_question:
                // Shows help for the tab in view: nowFrg 1 gives the maker hint and any other
                // value gives the collection hint.
                if(nowFrg==1){
                    showSnackbar("摇一摇或者点击摇一摇按钮制作颜文字");
                }else{
                    showSnackbar("单击颜文字复制，左右滑动删除颜文字");
                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //标明选中的按钮
    public void setSelectedBtn(int selectedBtn){

        // Marks one button selected with its highlighted icon and the blue color #4DBEFF, and
        // resets the other to its plain icon in black. Values other than 1 and 2 change nothing.
        // Example: 2 gives btn1 the make icon in black and btn2 pre_collection in blue.
        switch (selectedBtn){

            case 1: mainBottomBtn2.setCompoundDrawables(null,collection_drawable1,null,null);
                    mainBottomBtn2.setTextColor(Color.parseColor("#000000"));
                    mainBottomBtn1.setCompoundDrawables(null,make_drawable2,null,null);
                    mainBottomBtn1.setTextColor(Color.parseColor("#4DBEFF"));
                    break;

            case 2: mainBottomBtn1.setCompoundDrawables(null,make_drawable1,null,null);
                    mainBottomBtn1.setTextColor(Color.parseColor("#000000"));
                    mainBottomBtn2.setCompoundDrawables(null,collection_drawable2,null,null);
                    mainBottomBtn2.setTextColor(Color.parseColor("#4DBEFF"));
                    break;



        }

    }
}
