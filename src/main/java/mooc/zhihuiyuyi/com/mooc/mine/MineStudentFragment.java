/*
 * Shows the student's profile screen: it fills name, level and avatar from stored preferences,
 * lets the user rename themselves, and replaces the avatar through a camera-or-gallery picker.
 * Renaming toggles between a normal and an edit layout; a Done tap sends the trimmed name to the
 * server and, on a state of 1, writes it back to the view and to preferences. An avatar change
 * runs through permission requests, the camera or gallery, a square system crop, then a multipart
 * upload, with request codes linking each step to onActivityResult or onRequestPermissionsResult.
 * Fields such as photoUri, cameraIntent, pickIntent and imageBytes carry state between these
 * callbacks. The remaining menu rows open other activities.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.StudentNameBean;
import mooc.zhihuiyuyi.com.mooc.mine.activity.CourseActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.MyTalkActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.QuestionsActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.ScoreActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.StudentLevelActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherSettingActivity;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Each network subscription made here is handed to addUntilDestroy from BaseRxFragment.
 */
public class MineStudentFragment extends BaseRxFragment {
    /**
     * ButterKnife fills these view fields in onCreateView; they hold bound views only between that
     * bind and the unbind in onDestroyView.
     */
    @BindView(R.id.ImageView_Mine_Student_Alter)
    ImageView mImageViewMineStudentAlter;
    @BindView(R.id.TextView_Mine_Student_Name)
    TextView mTextViewMineStudentName;
    @BindView(R.id.EditText_Mine_Student_Name)
    EditText mEditTextMineStudentName;
    @BindView(R.id.ImageView_Mine_Student_Done)
    ImageView mImageViewMineStudentDone;
    @BindView(R.id.ImageView_Mine_Student_Closed)
    ImageView mImageViewMineStudentClosed;
    @BindView(R.id.TextView_Mine_Student_Data)
    TextView mTextViewMineStudentData;
    @BindView(R.id.View_Mine_Student_Backgroud)
    View mViewMineStudentBackgroud;
    @BindView(R.id.ImageView_Mine_Student_Head)
    ImageView mImageViewMineStudentHead;
    @BindView(R.id.TextView_Mine_Student_Gradle)
    TextView mTextViewMineStudentGradle;
    @BindView(R.id.mine_img_left_course)
    ImageView mMineImgLeftCourse;
    @BindView(R.id.mine_text_centre_course)
    TextView mMineTextCentreCourse;
    @BindView(R.id.mine_text_right_course)
    TextView mineTextRightCourse;
    @BindView(R.id.mine_layout_course)
    RelativeLayout mMineLayoutCourse;
    @BindView(R.id.mine_img_left_class)
    ImageView mMineImgLeftClass;
    @BindView(R.id.mine_text_centre_class)
    TextView mMineTextCentreClass;
    @BindView(R.id.mine_text_right_class)
    TextView mineTextRightClass;
    @BindView(R.id.mine_layout_afterClass)
    RelativeLayout mMineLayoutAfterClass;
    @BindView(R.id.mine_img_left_questions)
    ImageView mMineImgLeftQuestions;
    @BindView(R.id.mine_text_centre_questions)
    TextView mMineTextCentreQuestions;
    @BindView(R.id.mine_text_right_questions)
    TextView mineTextRightQuestions;
    @BindView(R.id.mine_layout_questions)
    RelativeLayout mMineLayoutQuestions;
    @BindView(R.id.mine_img_left_score)
    ImageView mMineImgLeftScore;
    @BindView(R.id.mine_text_centre_score)
    TextView mMineTextCentreScore;
    @BindView(R.id.mine_text_right_score)
    TextView mineTextRightScore;
    @BindView(R.id.mine_layout_score)
    RelativeLayout mMineLayoutScore;
    @BindView(R.id.mine_img_left_setUp)
    ImageView mMineImgLeftSetUp;
    @BindView(R.id.mine_text_centre_setUp)
    TextView mMineTextCentreSetUp;
    @BindView(R.id.mine_text_right_setUp)
    TextView mineTextRightsetUp;
    @BindView(R.id.mine_layout_setUp)
    RelativeLayout mMineLayoutSetUp;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Trimmed name captured on the Done tap; submitNewName sends it and, on success, shows and
     * stores it.
     */
    private String newName;
    /**
     * Camera output file in the external cache; rebuilt with the same name when the camera result
     * arrives.
     */
    private File photoFile;
    private Bitmap bitmap;
    /**
     * PNG bytes of the last cropped bitmap, filled in onActivityResult before uploadAvatar runs
     * and read by the upload success callback to redraw the avatar.
     */
    private ByteArrayOutputStream imageBytes;
    private String imagePath;
    //打开相机提示对话框
    private AlertDialog.Builder dialogBuilder;
    /**
     * Option views looked up from the picker dialog's layout each time it is shown.
     */
    private TextView cameraText;
    private TextView photoText;
    /**
     * Kept in fields so onRequestPermissionsResult can launch the same intent once its permission
     * is granted.
     */
    private Intent cameraIntent;
    private Intent pickIntent;
    /**
     * Holds the stored login flag once loadUserInfo runs, where 0 means logged in; it is passed as
     * the last PrefsUtils argument on every later read and write here.
     */
    private int loginStatus=10;

    /**
     * Distinct codes: the first three select the onActivityResult branches, the last three the
     * onRequestPermissionsResult cases.
     */
    private final int requestCodeCamera=1221;
    private final int requestCodePick=1222;
    private final int requestCodeCrop=1223;
    private final int requestCodeCameraPermission=1224;
    private final int requestCodePickPermission=1225;
    private final int requestCodePhotoPermission=1226;
    /**
     * Set by the camera option of the picker dialog and reused by onRequestPermissionsResult when
     * the storage permission is granted.
     */
    Uri photoUri=null;

    public MineStudentFragment() {
    }

    /**
     * Reads the stored login flag with a fallback of 3, so a missing value counts as logged out
     * and only a toast is shown. When logged in, the name falls back to its stored default, the
     * level is prefixed with LV, so a stored level "5" shows as LV5, and the avatar is loaded from
     * the server base joined with the stored relative avatar path.
     */
    private void loadUserInfo() {
        //1.判断一下是否是登录状态，0就是登录了，其他的都是没有登录
        loginStatus = (int) PrefsUtils.get(getActivity(), "logining", 3, 3);
        if (loginStatus == 0) {
            //2.加载用户的名字，到TextView上去
            mTextViewMineStudentName.setText(PrefsUtils.get(getActivity(),"user_name", "佚名", loginStatus)+"");
            //3.等级的加载
            mTextViewMineStudentGradle.setText("LV"+PrefsUtils.get(getActivity(),"level","999",loginStatus));
            //4.用户头像的加载
            String avatar= (String) PrefsUtils.get(getActivity(),"user_avatar","",loginStatus);
            ImageLoader2.loadUrl(getActivity(),"http://admin.course-portal.example/"+avatar,mImageViewMineStudentHead);
            Logger.debug("devdev","得到的图片路径是："+"http://admin.course-portal.example/"+avatar);
        } else {
            //没有提供的话
            ToastUtils.showShort(getActivity(),"账户异常，用户信息加载失败");
        }


    }

    /**
     * Loads the bundled icon font and applies it to the right-hand text of each of the five menu
     * rows, so that text renders as glyphs from that font. It needs bound views, so it runs after
     * ButterKnife.bind.
     */
    private void applyIconFont() {
        //进行字体的映射
        Typeface iconfont = Typeface.createFromAsset(this.getContext().getAssets(), "iconfont/iconfont.ttf");

        mineTextRightCourse.setTypeface(iconfont);
        mineTextRightClass.setTypeface(iconfont);
        mineTextRightQuestions.setTypeface(iconfont);
        mineTextRightScore.setTypeface(iconfont);
        mineTextRightsetUp.setTypeface(iconfont);
    }

    /**
     * Turns a file into a MediaStore content Uri. It first queries external images for a row whose
     * DATA column equals the absolute path and, if found, appends that row's _ID, so id 42 gives
     * the images Uri plus /42. Otherwise, if the file exists, it inserts a row with that path and
     * returns the inserted Uri; if neither applies it returns null. The cursor is closed on every
     * path that obtained one.
     */
    public static Uri getImageUri(Context context, File file) {
        Uri uri = null;
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()){
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }else{
            if (file.exists()){
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Always writes to cacheDir/user_icon/user_icon.jpg, so each crop overwrites the previous one.
     * iconFile is assigned before the stream opens, so on an IOException the same File is still
     * returned, possibly without its content.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        // Creates the user_icon folder under the app cache directory when absent, before the file
        // is written into it.
        File file = new File(getContext().getCacheDir() + File.separator + "user_icon");
        if (!file.exists()){
            file.mkdirs();
        }
        File iconFile = null;
        try {
            iconFile = new File(file, "user_icon.jpg");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(iconFile));
            // JPEG at quality 100 is the form that gets uploaded, while onActivityResult keeps a
            // PNG copy in imageBytes for display.
            bitmap.compress(Bitmap.CompressFormat.JPEG,  100, bos);
            bos.flush();
            bos.close();
        }catch (IOException e){
            e.printStackTrace();
        }
        return iconFile;
    }

    /**
     * permissionRequestCode is the code for requestPermissions and activityRequestCode the code
     * for startActivityForResult. From API 23, without the permission only the request is made,
     * and onRequestPermissionsResult later starts the intent it reads from cameraIntent or
     * pickIntent, so those fields must be set before this call. Below 23 the intent starts at once.
     */
    private void startIntentWithPermission(Intent intent,int permissionRequestCode,String permission,int activityRequestCode){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (ContextCompat.checkSelfPermission(getActivity(),permission)!=PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{permission},permissionRequestCode);
            }else {
                startActivityForResult(intent,activityRequestCode);
            }
        }else {
            startActivityForResult(intent,activityRequestCode);
        }
    }

    /**
     * First of two permission stages for the camera: it checks the permission passed in, which the
     * picker gives as WRITE_EXTERNAL_STORAGE with requestCodePhotoPermission. If missing,
     * onRequestPermissionsResult later calls startCamera with the photoUri field; otherwise
     * startCamera runs now and checks the CAMERA permission in turn.
     */
    private void startCameraWithPermission(Uri uri,int permissionRequestCode,String permission){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (ContextCompat.checkSelfPermission(getActivity(),permission)!=PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{permission},permissionRequestCode);
            }else {
                startCamera(uri);
            }
        }else {
            startCamera(uri);
        }
    }

    /**
     * Uploads the cropped avatar file. A stored user_id equal to its default "1" is treated as
     * missing and only shows a toast. Otherwise it builds a multipart form with uid, the name
     * currently shown, and the file as an image part, and sends it through the editUser API on the
     * schedulers from RxSchedulers.
     */
    private void uploadAvatar(File file){
        imagePath = file.getAbsolutePath();
        String id = (String) PrefsUtils.get(getActivity(),"user_id","1",loginStatus);
        if (id.equals("1")){
            ToastUtils.showShort(getActivity(),"用户信息获取失败，无法上传头像修改");
        }else {
            MultipartBody multipartBody=new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)//表单类型
                    .addFormDataPart("uid",id)
                    .addFormDataPart("username",mTextViewMineStudentName.getText().toString())
                    .addFormDataPart("file",file.getName(),RequestBody.create(MediaType.parse("image/*"),file))
                    .build();
            addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService().editUser(multipartBody).compose(RxSchedulers.applySchedulers())
            .subscribe(new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) throws Exception {
                    Logger.debug("MineStudentFragment","上传成功了,打开再看看");
                    //获取到数据了，显示就好了
                    InputStream inputStream=responseBody.byteStream();
                    //用新的输出流来乘接这个数据
                    ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
                    // Copies the response body in chunks of at most 1023 bytes until read returns
                    // -1, so 2500 bytes could arrive as 1023, 1023 and 454. The collected text is
                    // only logged.
                    byte[] bytes=new byte[1023];
                    int count=0;
                    while ((count=inputStream.read(bytes))!=-1){
                        outputStream.write(bytes,0,count);
                    }
                    outputStream.close();
                    inputStream.close();
                    Logger.debug("MineStudentFragment","上传之后返回来的数据是："+outputStream.toString());
                    // Redraws the avatar from imageBytes, the locally cropped PNG, not from the
                    // response; this is why imageBytes is filled before the upload starts.
                    ImageLoader2.loadBytes(getActivity(),imageBytes.toByteArray(),mImageViewMineStudentHead);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failure only logs, leaving the previous avatar on screen.
                    Logger.debug("MineStudentFragment","上传失败了");

                }
            }));
        }
    }

    /**
     * Requires dialogBuilder, which the avatar tap creates just before calling this. The custom
     * layout is set after show(), then the window is made transparent, full width, wrap height and
     * anchored to the bottom with the myDialog animation, giving a bottom sheet of two options.
     */
    private void showPickerDialog(){
        View dialogContentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item, null, false);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        dialog.setContentView(dialogContentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.myDialog);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Looked up in the inflated dialog layout, not the fragment's view, since the options live
        // only in the dialog.
        cameraText = dialogContentView.findViewById(R.id.Textview_Dialog_camera);
        photoText = dialogContentView.findViewById(R.id.Textview_Dialog_photo);
        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("MineStudentFragment", "点击了打开相机的按钮");
                //这里要先新建一个File的
                if (isSdCardMounted()) {
                    photoFile = new File(getActivity().getExternalCacheDir(), "mooc_photo.jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上通过FileProvider获取Uri
                        photoUri = FileProvider.getUriForFile(getActivity(), "mooc.zhihuiyuyi.com.mooc.provider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                    if (photoUri != null) {
                        //要进行权限的处理
                        startCameraWithPermission(photoUri,requestCodePhotoPermission,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        ToastUtils.showShort(getActivity(), "未找到可用文件路径");
                    }
                } else {
                    ToastUtils.showShort(getActivity(), "未找到存贮卡");
                }
                //消失对话框
                dialog.dismiss();
            }
        });
        //绑定监听事件，唤起系统相册,如果没有权限要进行权限的动态申请的
        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery pick uses ACTION_PICK for any image type; pickIntent is stored first
                // because a permission grant relaunches it from this field.
                pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setType("image/*");
                //动态权限的申请。。。。。。。。。
                startIntentWithPermission(pickIntent,requestCodePickPermission,Manifest.permission.WRITE_EXTERNAL_STORAGE,requestCodePick);

                dialog.dismiss();
            }
        });
    }

    /**
     * A non-cancelable progress dialog covers the screen until either callback dismisses it. The
     * user_id read here falls back to a default string when absent and is sent with newName to
     * editUsername. A state of 1 means success: the name view and the stored user_name are
     * updated; any other state only shows a failure toast. Both callbacks end in showNormalMode,
     * so the edit layout closes whatever the outcome.
     */
    private void submitNewName() {
        //1.弹出一个对话框提交的时候，告诉用户等下，正在发送请求
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在努力往服务器提交。。。");
        dialog.setCancelable(false);
        dialog.show();
        //2.我们要得到用户id
        String stringId = (String) PrefsUtils.get(getActivity(), "user_id", "佚名", loginStatus);
        addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService().editUsername(stringId, newName).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<StudentNameBean>() {
                    @Override
                    public void accept(StudentNameBean studentNameBean) throws Exception {
                        //成功地得到数据呢
                        Logger.debug("minesssss", "获取的json是" +studentNameBean.toString());
                        if (studentNameBean.getState()==1) {
                            //上传名字是成功的！这里表示就好了
                            ToastUtils.showShort(getActivity(), "修改名称成功");
                            Logger.debug("dev", ""+studentNameBean.toString());
                            mTextViewMineStudentName.setText(newName);
                            //进行本地化的更新
                            PrefsUtils.put(getActivity(), "user_name", newName, loginStatus);
                        } else {
                            //上传名字是失败的，出现问题了，要告诉用户一声。
                            ToastUtils.showShort(getActivity(), "修改名称失败，请重新尝试");
                        }
                        //上传完了，就要弹掉对话框
                        dialog.dismiss();
                        //弹掉了对话框，也要显示回普通模式
                        showNormalMode();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //上传名字出错了，这里提示用户一下，同时还要弹掉对话框
                        Logger.debug("devdev", "修改名字处错误了" + throwable.getMessage());
                        dialog.dismiss();
                        //弹掉了对话框，也要显示回普通模式
                        showNormalMode();
                    }
                }));
    }

    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED; the camera option needs
     * it for its external cache file.
     */
    private boolean isSdCardMounted(){
                return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 250 by 250 pixels, without face
     * detection, with return-data set so the bitmap comes back as the data extra that the
     * requestCodeCrop branch reads.
     */
    private void startCrop(Uri uri){
        //创建intent，开始做裁剪的
        Intent intent = new Intent("com.android.camera.action.CROP");
        //根据之前拿到的图片的地址去
        intent.setDataAndType(uri, "image/*");
        //把一些基本的属性设置进去
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);   // 是否将数据保留在Bitmap中返回data
        startActivityForResult(intent,requestCodeCrop);

    }

    /**
     * Mirror of showEditMode: hides the close and done icons, the hint text, the edit field and
     * its backdrop, shows the edit icon and name again, and re-enables the avatar, the five menu
     * rows and the level text.
     */
    public void showNormalMode() {
        mImageViewMineStudentClosed.setVisibility(View.GONE);
        mTextViewMineStudentData.setVisibility(View.GONE);
        mImageViewMineStudentDone.setVisibility(View.GONE);
        mEditTextMineStudentName.setVisibility(View.GONE);
        mViewMineStudentBackgroud.setVisibility(View.GONE);
        mImageViewMineStudentAlter.setVisibility(View.VISIBLE);
        mTextViewMineStudentName.setVisibility(View.VISIBLE);
        //可点击
        mImageViewMineStudentHead.setClickable(true);
        mMineLayoutCourse.setClickable(true);
        mMineLayoutAfterClass.setClickable(true);
        mMineLayoutQuestions.setClickable(true);
        mMineLayoutScore.setClickable(true);
        mMineLayoutSetUp.setClickable(true);
        mTextViewMineStudentGradle.setClickable(true);

    }

    /**
     * Binding must come before applyIconFont and loadUserInfo, both of which touch bound views;
     * user info is therefore reloaded each time the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_mine_student, container, false);
        unbinder= ButterKnife.bind(this, view);
        //字体的加载
        applyIconFont();
        //用户信息的加载
        loadUserInfo();
        return view;
    }

    /**
     * Shows the edit field and its controls over the backdrop and makes the avatar, menu rows and
     * level text unclickable, so no other action starts while a name is being typed.
     */
    public void showEditMode() {
        mImageViewMineStudentClosed.setVisibility(View.VISIBLE);
        mImageViewMineStudentDone.setVisibility(View.VISIBLE);
        mEditTextMineStudentName.setVisibility(View.VISIBLE);
        mViewMineStudentBackgroud.setVisibility(View.VISIBLE);
        mTextViewMineStudentData.setVisibility(View.VISIBLE);
        mImageViewMineStudentAlter.setVisibility(View.GONE);
        mTextViewMineStudentName.setVisibility(View.GONE);
        //不可点击
        mImageViewMineStudentHead.setClickable(false);
        mMineLayoutCourse.setClickable(false);
        mMineLayoutAfterClass.setClickable(false);
        mMineLayoutQuestions.setClickable(false);
        mMineLayoutScore.setClickable(false);
        mMineLayoutSetUp.setClickable(false);
        mTextViewMineStudentGradle.setClickable(false);

    }

    /**
     * Routes the three activity results. A gallery result goes straight to cropping when its data
     * carries a Uri. A camera result is handled only with RESULT_OK and rebuilds the same external
     * cache file the camera was told to write. The crop result carries the bitmap that is then
     * saved and uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //1.requestCode是自己设置的从系统的相册中读取图片
        if (requestCode==requestCodePick){
            //再判断一下返回的data是否是空
            if (data==null||data.getData()==null){
                ToastUtils.showShort(getActivity(),"选择相册失败，稍后重试！");
            }else {
                Uri image=data.getData();
                Logger.debug("MineStudentFragment", "得到图片的全路径是："+image.toString());
                //开始启动裁剪功能
                startCrop(image);
            }
        }else if (requestCode==requestCodeCamera && resultCode==Activity.RESULT_OK){
            photoFile = new File(this.getActivity().getExternalCacheDir(), "mooc_photo.jpg");
            //同样也是需要进行判空的处理啦
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N the crop receives a MediaStore content Uri for the photo, and a
                // null from getImageUri ends the flow with a toast; below N the file Uri is used
                // directly.
                if (getImageUri(getActivity(), photoFile) != null) {
                    startCrop(getImageUri(getActivity(), photoFile));
                } else {
                    ToastUtils.showShort(getActivity(), "拍照失败，稍后重试！");
                }
            } else {
                if (Uri.fromFile(photoFile)!=null){
                    startCrop(Uri.fromFile(photoFile));
                }else {
                    ToastUtils.showShort(getActivity(), "拍照失败，稍后重试！");
                }
            }


        }else if (requestCode==requestCodeCrop){
            //这里也是要进行判空的
            if (data == null || data.getParcelableExtra("data") == null) {
                // 如果data和要的数据没有一起返回，那么就是有别的错误了
                ToastUtils.showShort(getActivity(), "未知的错误发生了");
            } else {
                // imageBytes is refilled with a PNG of the crop before the upload starts, because
                // the upload success callback draws from it.
                imageBytes = new ByteArrayOutputStream();
                bitmap = data.getParcelableExtra("data");//转化为Bitmap的形式
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageBytes);//将数据压缩成指定的格式
                //先保存成文件，再做网络的上传
                uploadAvatar(saveBitmapToFile(bitmap));
            }

        }
    }

    /**
     * Each case reads only the first grant result, matching the single permission each request
     * asks for. A grant resumes the step that was waiting: the camera intent, the gallery intent,
     * or startCamera, which then checks the camera permission itself; a denial shows a long toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case requestCodeCameraPermission:
                if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    startActivityForResult(cameraIntent,requestCodeCamera);
                    Logger.debug("bugtest","权限申请结果走的是第一个");
                }else {
                    ToastUtils.showLong(getActivity(),"您把相机权限禁止了，您将不能享受服务。修改权限可以去设置中修改！");
                }
                break;
            case requestCodePickPermission:
                if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    startActivityForResult(pickIntent,requestCodePick);
                    Logger.debug("bugtest","权限申请结果走的是第二个");
                }else {
                    ToastUtils.showLong(getActivity(),"您把数据访问禁止了，你将不能享受服务。修改权限可以去设置中修改!");
                }
                break;
                case requestCodePhotoPermission:
                    if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
                        //这里要开启呀
                        startCamera(photoUri);
                        Logger.debug("bugtest","权限申请结果走的是第三个");
                    }else {
                        ToastUtils.showLong(getActivity(),"您把数据访问禁止了，你将不能享受服务。修改权限可以去设置中修改！");
                        }
                break;
                default:
                    break;
        }
    }

    /**
     * Second stage of the camera flow: builds the capture intent with EXTRA_OUTPUT pointing at
     * photoUri, stores it in cameraIntent for a later grant, then launches it once CAMERA is
     * granted.
     */
    public void startCamera(Uri photoUri){
        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startIntentWithPermission(cameraIntent,requestCodeCameraPermission,Manifest.permission.CAMERA,requestCodeCamera);
    }

    /**
     * Releases the ButterKnife binding made in onCreateView, after which the view fields must not
     * be used.
     */
    @Override
        public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
        }

    /**
     * Taps on the views listed by these resource ids arrive here; the switch compares the clicked
     * view's id with R.id constants.
     */
    @OnClick({2131689978, 2131689982, 2131689986, 2131689990, 2131689994, 2131689970, 2131689974, 2131689975, 2131689977, 2131689971, 2131689972})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ImageView_Mine_Student_Alter:
                showEditMode();
                break;
            case R.id.ImageView_Mine_Student_Done:
                // Blank or whitespace-only input only shows a toast and stays in edit mode;
                // otherwise the trimmed text is captured before the field is cleared, then sent.
                if ("".equals(mEditTextMineStudentName.getText().toString().trim())) {
                    ToastUtils.showShort(getActivity(), "请输入新的名字。。。");
                } else {
                    //这里是要上传名字的了。要为用户做一个更新的操作，那么就是要去记录这个新的名字了，然后进行上传的处理
                    newName = mEditTextMineStudentName.getText().toString().trim();
                    //重置一下EditText
                    mEditTextMineStudentName.setText("");
                    //执行上传这个名字的支啊
                    submitNewName();
                }
                break;
            case R.id.ImageView_Mine_Student_Closed:
                //点击了x，直接返回到原来的模式而已
                mEditTextMineStudentName.setText("");//先要确保编辑框上没有东西
                showNormalMode();
                break;
            case R.id.ImageView_Mine_Student_Head:
                //启用Dialog去实现
                dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
                showPickerDialog();

                break;
            case R.id.TextView_Mine_Student_Gradle:
                //启动学员等级页面
                startActivity(new Intent(getContext(), StudentLevelActivity.class));
                break;
            case R.id.mine_layout_course:
                startActivity(new Intent(getContext(), CourseActivity.class));
                break;
            case R.id.mine_layout_afterClass:
                startActivity(new Intent(getContext(), MyTalkActivity.class));
                break;
            case R.id.mine_layout_questions:

                startActivity(new Intent(getContext(), QuestionsActivity.class));
                break;
            case R.id.mine_layout_score:

                startActivity(new Intent(getContext(), ScoreActivity.class));
                break;
            case R.id.mine_layout_setUp:

                startActivity(new Intent(getContext(), TeacherSettingActivity.class));
                break;
        }
    }
}
