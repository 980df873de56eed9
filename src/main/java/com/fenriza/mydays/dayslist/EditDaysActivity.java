/*
 * Shows or edits one anniversary entry and hands the result back to the caller through a result
 * Intent. The caller picks the screen with the "mode" extra. Mode 3 opens a read-only summary of
 * an existing entry, with a day count and a share option, and can switch to the edit form. Mode 4
 * opens an empty edit form for a new entry. The date, category and background pickers write into
 * fields and TextViews. When back, save or finish is pressed, JudgeUpOrNew reads those views and
 * puts a result mode into the shared intent before setResult. The background image is chosen from
 * two SharedPreferences files and may be a user file, loaded with its EXIF rotation applied.
 */
package com.fenriza.mydays.dayslist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.loper7.layout.StringUtils;
import com.loper7.layout.dialog.CardDatePickerDialog;
import com.fenriza.mydays.R;
import com.fenriza.mydays.util.BannerUtil;
import com.fenriza.mydays.util.DensityUtil;
import com.fenriza.mydays.util.ImageUtils;
import com.fenriza.mydays.util.RewardVideoUtil;
import com.fenriza.mydays.util.ShareUtils;
import com.fenriza.mydays.util.ShowDialog;
import com.fenriza.mydays.util.ShowDialog2;
import com.fenriza.mydays.util.TimeUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 这个Activity有两种启动模式：
 * openMode是3时，浏览并可修改以前的内容；
 * openMode是4时，新建一条纪念日。
 */
public class EditDaysActivity extends AppCompatActivity {

    /**
     * tv_backgid holds the background id as text ("11" to "18"). JudgeUpOrNew returns that text as
     * "bgid". tv_backgid1 only shows the matching colour name.
     */
    private TextView tv_backgid, tv_backgid1, tv_classname;
    private LinearLayout selec_data, selec_kind, selec_background, ll_edit_content;
    private TextView tv_time;
    private ImageView img_bg;
    private EditText et, text_title;
    private RelativeLayout finish_back, et_delete, save_text, re_watch_content, edit_info, share_info;
    private TextView info_data, info_remarks, info_title, info_text_have, info_math, info_textday;
    private LinearLayout ll_info_titlebg;
    /**
     * The old_* values are copied from the intent extras in mode 3 and compared in JudgeUpOrNew to
     * decide whether anything changed. In mode 4 they keep these defaults.
     */
    private String old_content = "";
    private String old_time = "";
    private String old_title = "";
    private int old_tag = 1;
    /**
     * The id of the entry being viewed. It is read from the "id" extra in mode 3 and sent back
     * with both the update and the delete results.
     */
    private long id = 0;
    /**
     * Defaults to 0 when the "mode" extra is missing. In that case neither panel's visibility is
     * changed, and JudgeUpOrNew adds no extras.
     */
    private int openMode = 0;
    /**
     * Sent as the "tag" extra in both the new-entry and the update results.
     */
    private int tag = 1;//一般的新建记事就都为1了
    /**
     * The single result intent shared by every exit path. Extras accumulate on this one object,
     * and it is passed to setResult just before finish.
     */
    public Intent intent = new Intent();
    /**
     * One of the conditions in the mode-3 "unchanged" check. If it is true, an update result is
     * produced even when no text changed.
     */
    private boolean TagChange = false;//标明新建记事时的置顶选项是否改动

    /**
     * Set when the activity object is constructed, using timeStr's pattern "yyyy年MM月dd日 HH:mm".
     * The date picker overwrites it with the same pattern, so tv_time always holds one format.
     */
    private String creattime = timeStr();
    /**
     * kindtitle and kindid are set by the category dialog. The results read tv_classname instead.
     */
    private String kindtitle = "生活";
    private int kindid = 1;
    /**
     * The numeric form of the background choice, set together with tv_backgid in the background
     * dialog.
     */
    private int isSetbg = 11;
    private String old_classTitle = "";
    private String old_bgid = "";
    private RelativeLayout change_bg;
    private BannerUtil bannerUtil;

    private AlertDialog alertDialog1;

    private String notetime;

    private ImageView re_add_bg;
    /**
     * successed_changeid selects the background image, and -1 means the file at userSetImagePath.
     * Both are reloaded from the "MySetSuccessed" preferences. successed_code comes from
     * "MySuccessed".
     */
    private int successed_code;
    private int successed_changeid;
    private String userSetImagePath;
    private SharedPreferences mychangeSharedPref;
    private static final String SUCCESSED_CHANGE = "successed_change";

    private SharedPreferences myPraiseSharedPref10;
    private static final String SUCCESSED_TEXT = "successed_text";

    private static final String TAG = "EditActivity";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    String gettitle = "我是手动新增固定数据";

    /**
     * On API 21 and later, lets content draw under a fully transparent status bar. On API 19 and
     * 20 it falls back to the translucent status flag.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * isBlack true requests dark status-bar text; false clears the flags.
     */
    private void StatusColor(boolean isBlack) {
        // LIGHT_STATUS_BAR exists from API 23, so this check requires 23 or later.
        // setSystemUiVisibility replaces every flag at once, so it also clears any layout flags
        // set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色字体
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//白色字体
            }
        }
    }

    //重新读取背景设置
    @Override
    public void onResume() {
        super.onResume();
        // Looked up here rather than in onCreate. onResume always follows onCreate, so the view
        // exists by this point.
        re_add_bg = findViewById(R.id.re_add_bg);

        // The preferences are read again on every resume, so a background chosen on another screen
        // shows when the user comes back. showchangebg runs only here, so the background is
        // applied on resume and not in onCreate.
        mychangeSharedPref = getSharedPreferences("MySetSuccessed", MODE_PRIVATE);
        getDateFromSharedPrefSetSucceed();
        showchangebg();


        myPraiseSharedPref10 = getSharedPreferences("MySuccessed", MODE_PRIVATE);
        getDateFromSharedPrefSucceed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner created in onCreate.
        bannerUtil.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //关闭标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FEATURE_NO_TITLE must be requested before setContentView, which is why this block comes
        // before the layout is set.
        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusColor(true);
        setContentView(R.layout.activity_add_days);

        mychangeSharedPref = getSharedPreferences("MySetSuccessed", MODE_PRIVATE);
        getDateFromSharedPrefSetSucceed();

        myPraiseSharedPref10 = getSharedPreferences("MySuccessed", MODE_PRIVATE);
        getDateFromSharedPrefSucceed();

        FrameLayout expressContainer = findViewById(R.id.express_container);
        bannerUtil = new BannerUtil();
        // Puts a 320×50 banner into express_container.
        bannerUtil.Bannershow(this, expressContainer, "YOUR_BANNER_AD_ID", 320, 50);

        ll_edit_content = findViewById(R.id.ll_edit_content);
        re_watch_content = findViewById(R.id.re_watch_content);
        edit_info = findViewById(R.id.edit_info);
        share_info = findViewById(R.id.share_info);
        info_data = findViewById(R.id.info_data);
        info_remarks = findViewById(R.id.info_remarks);
        info_title = findViewById(R.id.info_title);
        info_math = findViewById(R.id.info_math);
        info_textday = findViewById(R.id.info_textday);
        info_text_have = findViewById(R.id.info_text_have);
        ll_info_titlebg = findViewById(R.id.ll_info_titlebg);
        et = findViewById(R.id.et);
        text_title = findViewById(R.id.text_title);


        et_delete = findViewById(R.id.et_delete);

        selec_data = findViewById(R.id.selec_data);
        tv_time = findViewById(R.id.tv_time);
        selec_kind = findViewById(R.id.selec_kind);
        tv_classname = findViewById(R.id.tv_classname);
        tv_backgid = findViewById(R.id.tv_backgid);
        tv_backgid1 = findViewById(R.id.tv_backgid1);
        selec_background = findViewById(R.id.selec_background);
        img_bg = findViewById(R.id.img_bg);
        save_text = findViewById(R.id.save_text);
        finish_back = findViewById(R.id.finish_back);
        // Starts as the current time for a new entry. Mode 3 overwrites it with old_time below.
        tv_time.setText(creattime);

        selec_kind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showclassicaldialog();
            }
        });
        selec_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showbgdialog();
            }
        });
        selec_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化对话框
                CardDatePickerDialog cardDatePickerDialog = new CardDatePickerDialog(EditDaysActivity.this);

                //设置主题色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getColor(int) on Context exists from API 23, hence the version check.
                    cardDatePickerDialog.setThemeColor(getColor(R.color.color_main));
                }

                cardDatePickerDialog.showBackNow(false);


                //设置回调
                cardDatePickerDialog.setOnChooseListener(new CardDatePickerDialog.OnChooseListener() {
                    @Override
                    public void onChoose(long millisecond) {
                        //自定义日期格式
                        creattime = StringUtils.conversionTime(millisecond, "yyyy年MM月dd日 HH:mm");

                        //直接设置日期格式
                        tv_time.setText(creattime);
                        Log.i("Mytime", creattime + "");
                    }
                }).show();

            }
        });
        finish_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit path as the save button and the back key. JudgeUpOrNew must run first
                // so the intent carries its mode extra before setResult.
                JudgeUpOrNew();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        save_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JudgeUpOrNew();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
//接收传过来的Intent
        Intent getIntent = getIntent();
//取出它的"mode"，如果没有，就取出默认值0
        openMode = getIntent.getIntExtra("mode", 0);
        Log.d("test", "点击了+号，openMode是" + openMode);
//如果mode是3，那么就取出相应的数据，并且将EditText的内容设置为其content，并且设置光标。
        if (openMode == 3) {
            re_watch_content.setVisibility(View.VISIBLE);
            ll_edit_content.setVisibility(View.GONE);
            // Mode 3 needs the caller to supply the string extras content, time, title, classtitle
            // and bgid. Methods are called on each of them below.
            id = getIntent.getLongExtra("id", 0);
            old_content = getIntent.getStringExtra("content");
            old_time = getIntent.getStringExtra("time");
            old_title = getIntent.getStringExtra("title");
            old_classTitle = getIntent.getStringExtra("classtitle");
            old_bgid = getIntent.getStringExtra("bgid");
            old_tag = getIntent.getIntExtra("tag", 1);

//将数据设置在EditText中
            et.setText(old_content);
            // Puts the cursor at the end of the existing text.
            et.setSelection(old_content.length());
            Log.d("test", "点击了item，openMode是" + openMode + "获取了传回来的数据");
            text_title.setText(old_title);
            text_title.setSelection(old_title.length());

            tv_time.setText(old_time);
            tv_classname.setText(old_classTitle);
            tv_backgid.setText(old_bgid);
            tv_backgid1.setText("蓝色");

            // Maps the saved background id to a drawable and a name, with the same mapping as
            // showbgdialog. Any other text shows the "11" look, but tv_backgid keeps the unknown
            // text, so it is returned unchanged unless the user picks a background.
            if (old_bgid.equals("11")) {
                img_bg.setImageResource(R.drawable.draw_shape1);
                tv_backgid1.setText("蓝色");
            } else if (old_bgid.equals("12")) {
                img_bg.setImageResource(R.drawable.draw_shape2);
                tv_backgid1.setText("浅蓝色");
            } else if (old_bgid.equals("13")) {
                img_bg.setImageResource(R.drawable.draw_shape3);
                tv_backgid1.setText("绿色");
            } else if (old_bgid.equals("14")) {
                img_bg.setImageResource(R.drawable.draw_shape4);
                tv_backgid1.setText("红色");
            } else if (old_bgid.equals("15")) {
                img_bg.setImageResource(R.drawable.draw_shape5);
                tv_backgid1.setText("黄色");
            } else if (old_bgid.equals("16")) {
                img_bg.setImageResource(R.drawable.draw_shape6);
                tv_backgid1.setText("橙色");
            } else if (old_bgid.equals("17")) {
                img_bg.setImageResource(R.drawable.draw_shape7);
                tv_backgid1.setText("紫色");
            } else if (old_bgid.equals("18")) {
                img_bg.setImageResource(R.drawable.draw_shape8);
                tv_backgid1.setText("深绿色");
            } else {
                img_bg.setImageResource(R.drawable.draw_shape1);
                tv_backgid1.setText("蓝色");
            }


            //数据展示界面显示的数据
            //用来存放时间
            info_data.setText(old_time);
            //用来存放标题信息
            if (old_title.equals("")) {
                info_title.setText("无标题");
            } else {
                info_title.setText(old_title);
            }

            //获取当前系统的时间
            String currentTime = TimeUtil.getDateToString(System.currentTimeMillis());
            //计算这两个时间的时间差得出相差的天数，如果大于0表示还有，否则为已过,等于0表示就是今天啦
            long days = TimeUtil.getDays(old_time, currentTime);
            // Example: an old_time three days in the past gives days = -3, so the labels read
            // "已过", "3", "Days". Zero shows only "今天" in the middle label.
            if (days == 0l) {
                info_text_have.setText("");
                info_math.setText("今天");
                info_textday.setText("");
            } else if (days > 0l) {
                info_text_have.setText("还有");
                info_math.setText(String.valueOf(days));
                info_textday.setText("Days");
            } else {
                info_text_have.setText("已过");
                info_math.setText(String.valueOf(Math.abs(days)));
                info_textday.setText("Days");
            }

            //没有备注时显示默认文字
            if (old_content.equals("")) {
                // With an empty remark, the summary shows a fixed default line instead of a blank.
                info_remarks.setText("来自：时间规划");
            } else {
                info_remarks.setText(old_content);
            }

//如果mode是4表示创建新的纪念日
        } else if (openMode == 4) {
            re_watch_content.setVisibility(View.GONE);
            ll_edit_content.setVisibility(View.VISIBLE);
        }

        et_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdeletedialog();
            }
        });
        Log.i("TVTIME", "tvtime" + creattime + "");
        // Switches the summary to the edit form in place. openMode stays 3, so leaving still
        // produces an update result or "no change".
        edit_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_watch_content.setVisibility(View.GONE);
                ll_edit_content.setVisibility(View.VISIBLE);
            }
        });
//准备分享图片
        shareimg();
        Log.i("oldbgid", "oldbgid" + creattime + "");
    }

    /**
     * Reads the background choice and the user image path. A missing key gives 0 and "".
     */
    private void getDateFromSharedPrefSetSucceed() {
        successed_changeid = mychangeSharedPref.getInt(SUCCESSED_CHANGE, 0);
        userSetImagePath = mychangeSharedPref.getString("ImagePath", "");

    }

    private void getDateFromSharedPrefSucceed() {
        successed_code = myPraiseSharedPref10.getInt(SUCCESSED_TEXT, 0);

    }

    /**
     * Ids 1 to 5, and any unknown id, all use draw_dialog1. Only -1 tries the user image. An empty
     * path or a failed decode falls back to draw_dialog1 through isicon.
     */
    private void showchangebg() {
        //加载背景的数据
        if (successed_changeid == 1) {
            re_add_bg.setImageResource(R.drawable.draw_dialog1);
        } else if (successed_changeid == 2) {
            re_add_bg.setImageResource(R.drawable.draw_dialog1);
        } else if (successed_changeid == 3) {
            re_add_bg.setImageResource(R.drawable.draw_dialog1);
        } else if (successed_changeid == 4) {
            re_add_bg.setImageResource(R.drawable.draw_dialog1);
        } else if (successed_changeid == 5) {
            re_add_bg.setImageResource(R.drawable.draw_dialog1);
        } else if (successed_changeid == -1) {
            boolean isicon = false;
            if (!userSetImagePath.isEmpty()) {
                Bitmap bitmap = loadBitmap(userSetImagePath);
                if (bitmap != null) {
                    isicon = true;
                    BitmapDrawable drawable = new BitmapDrawable(EditDaysActivity.this.getResources(), bitmap);
                    re_add_bg.setImageDrawable(drawable);
                }
            }
            if (!isicon) {
                re_add_bg.setImageResource(R.drawable.draw_dialog1);
            }
        } else {
            re_add_bg.setImageResource(R.drawable.draw_dialog1);
        }
    }

    /**
     * Decodes the whole file at full size, with no bounds-only pass or sampling, then rotates it
     * with a Matrix by the EXIF angle. Example: a 4000×3000 photo tagged ROTATE_90 comes back as
     * 3000×4000. Any exception returns null, including the NullPointerException when decodeStream
     * cannot decode the file.
     */
    public static Bitmap loadBitmap(String path) {
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)))) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            Bitmap btp = BitmapFactory.decodeStream(bis, null, options);
            int w = btp.getWidth();
            int h = btp.getHeight();
            Matrix mtx = new Matrix();
            mtx.setRotate(readPicDegree(path));
            btp = Bitmap.createBitmap(btp, 0, 0, w, h, mtx, true);
            return btp;
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("currentInfo", "loadBitmap failed " + e.getMessage());
            return null;
        }
    }

    /**
     * Converts the EXIF orientation tag to degrees. Only ROTATE_90, ROTATE_180 and ROTATE_270 give
     * a non-zero value. Mirrored or undefined orientations, and any read error, give 0.
     */
    public static int readPicDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception exception) {
        }
        return degree;
    }

    /**
     * Builds the shareable picture off screen. The view_photo layout is inflated without a parent
     * and laid out at screen size by ImageUtils.layoutView, so it has real dimensions when it is
     * drawn to a file. It is filled from old_time, old_title and the day difference. saveRunnable
     * then renders the textView ScrollView to an image and hands it to ShareUtils.
     */
    private void shareimg() {
        //将需要生成图片的xml布局填充出来  
        View shareview = LayoutInflater.from(this).
                inflate(R.layout.view_photo, null, false);
        //必须测量 布局的长 宽  w,h,不然在保存的图片中是没有图片的  
        //获取屏幕的w,h  
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ImageUtils.layoutView(shareview, dm.widthPixels, dm.heightPixels);

        ScrollView textView = shareview.findViewById(R.id.textView);
        TextView oder_time = shareview.findViewById(R.id.oder_time);
        TextView oder_title = shareview.findViewById(R.id.oder_title);
        TextView oder_days = shareview.findViewById(R.id.oder_days);
        LinearLayout oder_backbg = shareview.findViewById(R.id.oder_backbg);
        TextView oder_time1 = shareview.findViewById(R.id.oder_time1);
        TextView oder_time2 = shareview.findViewById(R.id.oder_time2);
        TextView oder_time3 = shareview.findViewById(R.id.oder_time3);
        //显示时间
        oder_time.setText(old_time);
        //显示标题
        if (old_title.equals("")) {
            oder_title.setText("无标题");
        } else {
            oder_title.setText(old_title);
        }
        //显示距离时间还剩多少

        //获取当前系统的时间
        String currentTime = TimeUtil.getDateToString(System.currentTimeMillis());
        //计算这两个时间的时间差得出相差的天数，如果大于0表示还有，否则为已过,等于0表示就是今天啦
        long days = TimeUtil.getDays(old_time, currentTime);
        if (days == 0l) {
            oder_days.setText("今天");
            oder_time1.setText("就");
            oder_time2.setText("今");
            oder_time3.setText("了");
        } else if (days > 0l) {
            oder_days.setText("还有" + days + "天");
            oder_time1.setText("还有");
            // The big middle label caps at three digits. For example, days = 1200 shows "多" there,
            // while oder_days still reads "还有1200天".
            if (days > 999) {
                oder_time2.setText("多");
            } else {
                oder_time2.setText(days + "");
            }
            oder_time3.setText("天");
        } else {
            oder_days.setText("已过" + Math.abs(days) + "天");
            oder_time1.setText("已过");
            if (Math.abs(days) > 999) {
                oder_time2.setText("多");
            } else {
                oder_time2.setText(Math.abs(days) + "");
            }
            oder_time3.setText("天");
        }

        //生成图片  
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // Returns null on failure, which shows a toast instead of opening the share sheet.
                File picFile = ImageUtils.viewSaveToImage(textView, "makemone", EditDaysActivity.this);
                if (picFile != null) {
                    ShareUtils.shareFile(EditDaysActivity.this, picFile);
                } else {
                    Toast.makeText(EditDaysActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                }
            }
        };

        share_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share prompt is an AlertDialog whose window content is replaced after show()
                // with dialog_sharedays. Clearing FLAG_ALT_FOCUSABLE_IM lets the window take input
                // focus.
                alertDialog1 = new AlertDialog.Builder(EditDaysActivity.this, R.style.CustomDialog).create();
                alertDialog1.setCancelable(true);
                alertDialog1.show();
                Window window = alertDialog1.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setContentView(R.layout.dialog_sharedays);
                TextView tv_days = window.findViewById(R.id.tv_days);
                // Copies the summary labels rather than recomputing. Example: summary "还有" with
                // "12" gives "还有" and "12天". The "今天" case gives "就是" and "今天".
                tv_days.setText(info_data.getText().toString());
                TextView text_info = window.findViewById(R.id.text_info);
                if (info_math.getText().toString().equals("今天")) {
                    text_info.setText("就是");
                } else {
                    text_info.setText(info_text_have.getText().toString());
                }
                TextView text_days = window.findViewById(R.id.text_days);
                if (info_math.getText().toString().equals("今天")) {
                    text_days.setText(info_math.getText().toString());
                } else {
                    text_days.setText(info_math.getText().toString() + "天");
                }
                // 点击取消分享
                window.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog1.dismiss();
                    }
                });
                window.findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the reward video, then rebuilds the share layout through shareimg,
                        // which also installs a new share_info listener. It then posts the
                        // saveRunnable from the shareimg call that installed this listener.
                        // Posting runs the save on a later main-thread pass, after this click
                        // handler has returned.
                        RewardVideoUtil rewardVideoUtil = new RewardVideoUtil();
                        rewardVideoUtil.RewardVideoshow(EditDaysActivity.this, "YOUR_REWARD_VIDEO_AD_ID");
                        shareimg();
                        Handler handler = new Handler();
                        handler.post(saveRunnable);
                        alertDialog1.dismiss();
                    }
                });
            }
        });
    }

    /**
     * A bottom sheet as wide as the screen minus 16dp, with an 8dp bottom margin. The cast assumes
     * that setContentView has given the inflated root MarginLayoutParams. Each row sets kindtitle,
     * kindid and tv_classname together: 生活 is 1, 工作 2, 学习 3, 旅游 4 and 恋爱 5.
     */
    private void showclassicaldialog() {

        final Dialog bottomDialog = new Dialog(EditDaysActivity.this, R.style.CustomDialog);
        View contentView = LayoutInflater.from(EditDaysActivity.this).inflate(R.layout.dialog_addinfo_layout, null);

        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();

        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
        //生活
        contentView.findViewById(R.id.re_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindtitle = "生活";
                tv_classname.setText("生活");
                kindid = 1;
                bottomDialog.dismiss();
            }
        });


        //工作
        contentView.findViewById(R.id.re_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindtitle = "工作";
                kindid = 2;
                tv_classname.setText("工作");
                bottomDialog.dismiss();
            }
        });


        //学习
        contentView.findViewById(R.id.re_love).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindtitle = "学习";
                kindid = 3;
                tv_classname.setText("学习");
                bottomDialog.dismiss();
            }
        });


        //旅游
        contentView.findViewById(R.id.re_frend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindtitle = "旅游";
                kindid = 4;
                tv_classname.setText("旅游");
                bottomDialog.dismiss();
            }
        });


        //恋爱
        contentView.findViewById(R.id.re_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindtitle = "恋爱";
                kindid = 5;
                tv_classname.setText("恋爱");
                bottomDialog.dismiss();
            }
        });


        //取消对话框
        contentView.findViewById(R.id.cancle_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling resets the category to 生活 / 1 and does not keep the previous choice.
                kindtitle = "生活";
                kindid = 1;
                tv_classname.setText("生活");
                bottomDialog.dismiss();

            }
        });
    }

    /**
     * Each option sets isSetbg, the id text, the colour name and the preview drawable together,
     * using the ids 11 to 18 that onCreate maps back in mode 3.
     */
    private void showbgdialog() {

        final Dialog bottomDialog = new Dialog(EditDaysActivity.this, R.style.CustomDialog);
        View contentView = LayoutInflater.from(EditDaysActivity.this).inflate(R.layout.dialog_addbg_layout, null);

        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();

        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
        //关闭选择
        contentView.findViewById(R.id.cancle_class_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the sheet resets the background to blue (11) and does not keep the
                // earlier choice.
                isSetbg = 11;
                tv_backgid.setText("11");
                tv_backgid1.setText("蓝色");
                img_bg.setImageResource(R.drawable.draw_shape1);
                bottomDialog.dismiss();
            }
        });


        //蓝色
        contentView.findViewById(R.id.theme_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetbg = 11;
                tv_backgid.setText("11");
                tv_backgid1.setText("蓝色");
                img_bg.setImageResource(R.drawable.draw_shape1);
                bottomDialog.dismiss();

            }
        });


        //浅蓝色
        contentView.findViewById(R.id.theme_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetbg = 12;
                tv_backgid.setText("12");
                tv_backgid1.setText("浅蓝色");
                img_bg.setImageResource(R.drawable.draw_shape2);
                bottomDialog.dismiss();

            }
        });

        //绿色
        contentView.findViewById(R.id.theme_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetbg = 13;
                tv_backgid.setText("13");
                tv_backgid1.setText("绿色");
                img_bg.setImageResource(R.drawable.draw_shape3);
                bottomDialog.dismiss();

            }
        });

        //红色
        contentView.findViewById(R.id.theme_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetbg = 14;
                tv_backgid.setText("14");
                tv_backgid1.setText("红色");
                img_bg.setImageResource(R.drawable.draw_shape4);
                bottomDialog.dismiss();

            }
        });

        //黄色
        contentView.findViewById(R.id.theme_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetbg = 15;
                tv_backgid.setText("15");
                tv_backgid1.setText("黄色");
                img_bg.setImageResource(R.drawable.draw_shape5);
                bottomDialog.dismiss();
            }
        });


        //橙色
        contentView.findViewById(R.id.theme_six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetbg = 16;
                tv_backgid.setText("16");
                tv_backgid1.setText("橙色");
                img_bg.setImageResource(R.drawable.draw_shape6);
                bottomDialog.dismiss();
            }
        });

        //紫色
        contentView.findViewById(R.id.theme_seven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetbg = 17;
                tv_backgid.setText("17");
                tv_backgid1.setText("紫色");
                img_bg.setImageResource(R.drawable.draw_shape7);
                bottomDialog.dismiss();
            }
        });


        //深绿色
        contentView.findViewById(R.id.theme_nigh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetbg = 18;
                tv_backgid.setText("18");
                tv_backgid1.setText("深绿色");
                img_bg.setImageResource(R.drawable.draw_shape8);
                bottomDialog.dismiss();
            }
        });

    }


    /**
     * 弹出一个确认删除的对话框窗口
     */
    private void showdeletedialog() {
        ShowDialog2 dialog = new ShowDialog2();
        dialog.show(EditDaysActivity.this, "提示：", "确定删除此条内容吗?", new ShowDialog2.OnBottomClickListener() {
            @Override
            public void positive() {
                // A new entry is deleted by sending mode -1 with RESULT_FIRST_USER, not
                // RESULT_OK. An existing one sends its id with mode 2 and RESULT_OK. In any other
                // mode the activity finishes with no result set here.
                if (openMode == 4) {
                    intent.putExtra("mode", -1);
                    setResult(RESULT_FIRST_USER, intent);
                } else if (openMode == 3) {
                    intent.putExtra("id", id);
                    intent.putExtra("mode", 2);
                    setResult(RESULT_OK, intent);
                }
                // Runs after either branch. Cancelling via negative() leaves the activity open and
                // the result untouched.
                EditDaysActivity.this.finish();
            }

            @Override
            public void negative() {

            }
        });

    }

    /**
     * On confirm, shows the reward video and calls shareimg. That rebuilds the share layout and
     * re-registers the share_info handler, but does not save an image itself.
     */
    private void showsharedialog() {
        ShowDialog dialog = new ShowDialog();
        dialog.show(EditDaysActivity.this, "分享纪念", "重要的日子与TA一起纪念！！", new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {
                RewardVideoUtil rewardVideoUtil = new RewardVideoUtil();
                rewardVideoUtil.RewardVideoshow(EditDaysActivity.this, "YOUR_REWARD_VIDEO_AD_ID");
                shareimg();
            }

            @Override
            public void negative() {

            }
        });
    }

    //监听返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Home key is consumed and does nothing here.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键
            // Back follows the same path as the save button. Returning true stops the default back
            // handling, so finish() here is the only exit.
            JudgeUpOrNew();
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 此方法主要的功能是新建或修改时传回数据
     */

    public void JudgeUpOrNew() {
        // Mode 4: only when both remark and title are empty does the result become mode -1. A
        // title alone is enough to create an entry (mode 0). Mode 3: six values are compared with
        // their originals, and any difference gives mode 1 with the id. For example, changing only
        // the category from 生活 to 工作 gives an update. Values come from the views, so the "bgid"
        // result is tv_backgid's text.
        Log.d("test", "在JudgeUpOrNew中 openMode 是" + openMode);
//        若输入了内容，就把内容传回ListView的Activity；若没输入，就返回空的数据
//如果openMode=4：
        if (openMode == 4) {
//如果EditText为空
            if (et.getText().toString().length() == 0 && text_title.getText().toString().length() == 0) {
                intent.putExtra("mode", -1);
            } else {
                intent.putExtra("content", et.getText().toString());
                intent.putExtra("time", tv_time.getText().toString());
                intent.putExtra("title", text_title.getText().toString());
                intent.putExtra("classtitle", tv_classname.getText().toString());
                intent.putExtra("bgid", tv_backgid.getText().toString());
                intent.putExtra("tag", tag);
                intent.putExtra("mode", 0);
                Log.d("test", "执行了新建记事内容，并把数据返回了");
            }
//如果openMode=3：
        } else if (openMode == 3) {
//如果修改后的内容和原来的内容一致，就返回空的数据
            if (et.getText().toString().equals(old_content)
                    && tv_time.getText().toString().equals(old_time)
                    && tv_classname.getText().toString().equals(old_classTitle)
                    && tv_backgid.getText().toString().equals(old_bgid)
                    && TagChange == false
                    && text_title.getText().toString().equals(old_title)) {
                intent.putExtra("mode", -1);
            } else {
                intent.putExtra("content", et.getText().toString());
                intent.putExtra("time", tv_time.getText().toString());
                intent.putExtra("title", text_title.getText().toString());
                intent.putExtra("classtitle", tv_classname.getText().toString());
                intent.putExtra("bgid", tv_backgid.getText().toString());
                intent.putExtra("id", id);
                intent.putExtra("tag", tag);
                intent.putExtra("mode", 1);
                Log.d("test", "执行了修改记事，并把数据返回了");
            }
        }
    }

    /**
     * 此方法用来获取当前时间的格式化字符串
     */
    public String timeStr() {
        // Formats the current time with the default locale and time zone. It is called from a
        // field initializer, so it runs when the activity object is constructed.
        Date date = new Date();
        SimpleDateFormat formatStr = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return formatStr.format(date);
    }


}
