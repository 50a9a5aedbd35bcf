/*
 * Builds and submits a forum post made of a title, a board picked from a spinner, text with emoji,
 * and up to three picked images. commitContent is the text actually sent. emojiLengthList keeps it
 * in step with the editor by holding one entry per editor character, set to how many characters
 * that character stands for in commitContent. onTextChanged and the emoji listener both update
 * these two structures in the same order. onActivityResult fills imagePaths and the thumbnails.
 * submitPost sends everything as a multipart form and closes the screen once the server replies.
 */
package mooc.zhihuiyuyi.com.mooc.classchat.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.bases.EmojiFragment;
import mooc.zhihuiyuyi.com.mooc.beans.SerializableMap;
import mooc.zhihuiyuyi.com.mooc.beans.UniversalBean;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.EmojiUtil;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.KeyboardUtil;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendCardDetailsActivity extends BaseRxActivity implements AppBarLayout.OnOffsetChangedListener, TextWatcher, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {
  @BindView(R.id.classchat_sendcarddetails_back)
  TextView classchatSendcarddetailsBack;
  @BindView(R.id.classchat_sendcarddetails_layout)
  LinearLayout classchatSendcarddetailsLayout;
  @BindView(R.id.classchat_sendcarddetails_title)
  TextView classchatSendcarddetailsTitle;
  @BindView(R.id.classchat_sendcarddetails_tagImg)
  TextView classchatSendcarddetailsTagImg;
  @BindView(R.id.classchat_sendcarddetails_spinner)
  Spinner classchatSendcarddetailsSpinner;
  @BindView(R.id.classchat_sendcarddetails_appbar)
  AppBarLayout classchatSendcarddetailsAppbar;
  @BindView(R.id.classchat_sendcarddetails_editTextTitle)
  EditText classchatSendcarddetailsEditTextTitle;
  @BindView(R.id.classchat_sendcarddetails_editTextContent)
  EditText classchatSendcarddetailsEditTextContent;
  @BindView(R.id.classchat_sendcarddetails_img)
  TextView classchatSendcarddetailsImg;
  @BindView(R.id.classchat_sendcarddetails_emoji)
  TextView classchatSendcarddetailsEmoji;
  @BindView(R.id.classchat_sendcarddetails_emojiLayout)
  LinearLayout classchatSendcarddetailsEmojiLayout;
  @BindView(R.id.toolbar_content)
  RelativeLayout toolbarContent;
  @BindView(R.id.classchat_sendcarddetails_img1)
  ImageView classchatSendcarddetailsImg1;
  @BindView(R.id.classchat_sendcarddetails_img2)
  ImageView classchatSendcarddetailsImg2;
  @BindView(R.id.classchat_sendcarddetails_img3)
  ImageView classchatSendcarddetailsImg3;
  @BindView(R.id.classchat_sendcarddetails_imgLayout)
  LinearLayout classchatSendcarddetailsImgLayout;
  @BindView(R.id.classchat_sendcarddetails_delete1)
  ImageView classchatSendcarddetailsDelete1;
  @BindView(R.id.classchat_sendcarddetails_delete2)
  ImageView classchatSendcarddetailsDelete2;
  @BindView(R.id.classchat_sendcarddetails_delete3)
  ImageView classchatSendcarddetailsDelete3;


  private String logTag = SendCardDetailsActivity.class.getSimpleName();
  /**
   * Maps each board name shown in the spinner to the id sent as "plateid"; plateNameList holds its
   * keys in the map's iteration order.
   */
  private Map<String, String> plateMap;
  private List<String> plateNameList;
  /**
   * Set just before an emoji span is inserted and cleared by the next insertion in onTextChanged,
   * which then trims the inserted text before copying it.
   */
  private boolean insertingEmoji;

  /**
   * Request code passed to the image selector and checked again in onActivityResult.
   */
  private int imgSelRequestCode = 0x06;
  /**
   * Becomes true after the first successful pick; from then on the image button toggles the
   * thumbnail panel instead of opening the selector.
   */
  private boolean hasSelectedImages = false;
  /**
   * Every picked path in pick order, without duplicates; all of them are uploaded, not only the
   * three shown.
   */
  private List<String> imagePaths = new ArrayList<>();
  /**
   * The post body as sent, in which an emoji character of the editor may stand for several
   * characters of text.
   */
  private StringBuilder commitContent = new StringBuilder();

  private int[] emojiOffsets = new int[100];
  /**
   * Index i is the editor's i-th character; the value is its length in commitContent, 1 for typed
   * text, so summing entries before a position converts an editor position to a commitContent
   * offset.
   */
  private List<Integer> emojiLengthList = new ArrayList<>();
  private int loginStatus;
  private String userId;
  private int whiteColor;

  /**
   * Loader the image selector uses to draw its grid, delegating to Glide.
   */
  private ImageLoader imageLoader = new ImageLoader() {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
      Glide.with(context).load(path).into(imageView);
    }
  };

  /**
   * Reads the login state and user id from preferences and fills the board data from the launching
   * intent; it runs before initViews, which hands plateNameList to the spinner.
   */
  private void initData() {
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    whiteColor = ContextCompat.getColor(this, R.color.colorWrite);
    loginStatus = (int) PrefsUtils.get(this, "logining", 3, 3);
    userId = PrefsUtils.get(this, "user_id", "0", loginStatus) + "";
    // The intent extra under "plate_name" supplies the board map; its keys become the spinner
    // entries.
    SerializableMap serializableMap = (SerializableMap) getIntent().getSerializableExtra("plate_name");
    if (serializableMap != null) {
      plateMap = serializableMap.getStringMap();
      Set<String> keys = plateMap.keySet();
      Iterator it = keys.iterator();
      plateNameList = new ArrayList<>();
      while (it.hasNext()) {
        plateNameList.add((String) it.next());
      }
    }

    Logger.debug(logTag, "mMapKeyList:" + plateNameList.get(0));
  }

  /**
   * Sets the icon font on the icon text views, fills the spinner with board names and attaches the
   * emoji panel.
   */
  private void initViews() {
    Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
    classchatSendcarddetailsBack.setTypeface(typeface);
    classchatSendcarddetailsTagImg.setTypeface(typeface);
    classchatSendcarddetailsEmoji.setTypeface(typeface);
    classchatSendcarddetailsImg.setTypeface(typeface);
    // Caps the title at 12 characters.
    classchatSendcarddetailsEditTextTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, plateNameList);
    classchatSendcarddetailsSpinner.setAdapter(adapter);
    EmojiFragment emojiFragment = new EmojiFragment();
    // The emoji fragment lives inside emojiLayout, so hiding or showing that layout hides or shows
    // the picker.
    getSupportFragmentManager().beginTransaction().add(R.id.classchat_sendcarddetails_emojiLayout, emojiFragment).commit();
    emojiFragment.setOnEmojiSelectedListener(new EmojiFragment.EmojiSelectedListener() {
      @Override
      public void onEmojiSelected(int index) {
        int commitOffset = 0;
        int startSelection = classchatSendcarddetailsEditTextContent.getSelectionStart();
        Logger.debug(logTag, "selectionStart:" + startSelection);
        SpannableString spannableString = EmojiUtil.buildEmojiSpan(SendCardDetailsActivity.this, classchatSendcarddetailsEditTextContent, index);
        insertingEmoji = true;
        // The insert fires onTextChanged synchronously, which adds one length entry per inserted
        // character and clears insertingEmoji before the next lines run.
        classchatSendcarddetailsEditTextContent.getText().insert(startSelection, spannableString);
        // Replaces the length entry recorded for the character at the cursor with the emoji text's
        // length, so later offset sums count that character as the full emoji text.
        emojiLengthList.remove(startSelection);
        emojiLengthList.add(startSelection, EmojiUtil.emojiTexts[index].length());
        // Summing lengths before the cursor gives the offset in commitContent. With lengths [1, 4,
        // 1] and the cursor at 2, commitOffset is 1 + 4 = 5.
        for (int i = 0; i < startSelection; i++) {
          if (emojiLengthList.get(i) != null) {
            commitOffset = commitOffset + emojiLengthList.get(i);
          }
        }
        Logger.debug(logTag, "x:" + commitOffset);
        commitContent.insert(commitOffset, EmojiUtil.emojiTexts[index].trim());
        Logger.debug(logTag, "mCommitString:" + commitContent.toString());
      }
    });
  }

  private void bindListeners() {
    classchatSendcarddetailsAppbar.addOnOffsetChangedListener(this);
    classchatSendcarddetailsSpinner.setOnItemSelectedListener(this);
    classchatSendcarddetailsEditTextTitle.setOnFocusChangeListener(this);
    classchatSendcarddetailsEditTextContent.setOnFocusChangeListener(this);
    classchatSendcarddetailsEditTextContent.addTextChangedListener(this);
  }

  /**
   * Shows the image panel 100 ms later on the UI thread; onClick calls this right after hiding the
   * soft keyboard. If the sleep is interrupted, the panel is still shown.
   */
  private void showImgLayoutDelayed() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            showImgLayout();
          }
        });
      }
    }).start();
  }

  /**
   * Same 100 ms deferred pattern as showImgLayoutDelayed, for the emoji panel.
   */
  private void showEmojiLayoutDelayed() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            showEmojiLayout();
          }
        });
      }
    }).start();
  }

  private void showImgLayout() {
    classchatSendcarddetailsImgLayout.setVisibility(View.VISIBLE);
  }

  private void showEmojiLayout() {
    classchatSendcarddetailsEmojiLayout.setVisibility(View.VISIBLE);
  }

  private void hideImgLayout() {
    classchatSendcarddetailsImgLayout.setVisibility(View.GONE);
  }

  private void hideEmojiLayout() {
    classchatSendcarddetailsEmojiLayout.setVisibility(View.GONE);
  }

  /**
   * Opens the multi-select picker with a camera entry, 1:1 cropping at 200 by 200 and a limit of
   * three per pick; the result arrives in onActivityResult under imgSelRequestCode.
   */
  private void openImageSelector() {
    ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(this, imageLoader)
        // 是否多选
        .multiSelect(true)
        // 是否记住上次选中记录
        .rememberSelected(true)
        .btnBgColor(Color.WHITE)
        .btnTextColor(Color.parseColor("#02A8F3"))
        .statusBarColor(Color.parseColor("#02A8F3"))
        .backResId(R.drawable.ic_back)
        .title("图片")
        .titleColor(Color.WHITE)
        .titleBgColor(Color.parseColor("#02A8F3"))
        // 第一个是否显示相机
        .needCamera(true)
        .cropSize(1, 1, 200, 200)
        .needCrop(true)
        // 最大选择图片数量
        .maxNum(3)
        .build(), imgSelRequestCode);
  }

  /**
   * Checks that title and content are present, builds the multipart form and uploads it while a
   * blocking progress dialog is shown. On failure the input stays in place.
   */
  private void submitPost() {
    String commitTitle = classchatSendcarddetailsEditTextTitle.getText().toString().trim();
    // The board name is read from the spinner's selected row view and turned back into its id
    // through plateMap when the form is built.
    String commitPlateName = ((TextView) classchatSendcarddetailsSpinner.getSelectedView()).getText().toString();
    // Content is taken from commitContent rather than the editor, so emoji are sent as their text
    // form.
    String contentText = commitContent.toString();
    if (commitTitle.equals("")) {
      ToastUtils.showLong(this, "题目不能为空！");
    } else if (contentText.equals("")) {
      ToastUtils.showLong(this, "内容不能为空！");
    } else {
      Logger.debug(logTag, "uid：" + userId);
      MultipartBody.Builder builder = new MultipartBody.Builder()
          .setType(MultipartBody.FORM)
          .addFormDataPart("forum_title", commitTitle)
          .addFormDataPart("forum_content", contentText)
          .addFormDataPart("uid", userId)
          .addFormDataPart("plateid", plateMap.get(commitPlateName));
      for (int i = 0; i < imagePaths.size(); i++) {
        File file = new File(imagePaths.get(i));
        builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
      }
      MultipartBody postBody = builder.build();

      Logger.debug(logTag, postBody.toString());
      final ProgressDialog progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("请稍等，正在努力上传！");
      // The dialog cannot be dismissed by the user; both result handlers below cancel it.
      progressDialog.setCancelable(false);
      progressDialog.show();

      // Posts the form through the shared Retrofit client; the success handler shows the server's
      // message and closes the screen.
      Disposable disposable = RetrofitClient.getInstance(getApplicationContext())
          .getApiService()
          .addForum(postBody)
          .compose(RxSchedulers.<UniversalBean>applySchedulers())
          .subscribe(new Consumer<UniversalBean>() {
            @Override
            public void accept(UniversalBean postResult) throws Exception {
              Logger.debug(logTag, "consumer:" + postResult.getState() + ";" + postResult.getMessage());
              progressDialog.cancel();
              ToastUtils.showShort(SendCardDetailsActivity.this, postResult.getMessage());
              finish();
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              progressDialog.cancel();
              Logger.debug(logTag, "throwable:" + throwable.getMessage());
            }
          });
      // Hands the subscription to the base class so it is tied to this activity's lifecycle.
      addRxDestroy(disposable);
    }
  }

  /**
   * Fades the header texts out as the app bar collapses and hides the header layout near the end
   * of the collapse.
   */
  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    int offset = Math.abs(verticalOffset);
    int scrollRange = appBarLayout.getTotalScrollRange();
    // Alpha drops one step per pixel of scroll and stops at 0, so an offset of 100 gives 155 and
    // an offset of 300 gives 0.
    int alpha = 255 - offset < 0 ? 0 : 255 - offset;
    int color = Color.argb(alpha, Color.red(whiteColor), Color.green(whiteColor), Color.blue(whiteColor));
    // The layout stays visible up to 70 percent of the scroll range in integer math; with a range
    // of 200 it hides beyond an offset of 140.
    if (offset <= scrollRange * 140 / 200) {
      classchatSendcarddetailsLayout.setVisibility(View.VISIBLE);
    } else {
      classchatSendcarddetailsLayout.setVisibility(View.GONE);
    }
    classchatSendcarddetailsTitle.setTextColor(color);
    classchatSendcarddetailsEditTextTitle.setHintTextColor(color);
    classchatSendcarddetailsEditTextTitle.setTextColor(color);
    classchatSendcarddetailsTagImg.setTextColor(color);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_classchat_sendcarddetails);
    ButterKnife.bind(this);
    initData();
    initViews();
    bindListeners();
    for (int i = 0; i < emojiOffsets.length; i++) {
      emojiOffsets[i] = 0;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * Mirrors every editor change into commitContent and emojiLengthList; a replacement is handled
   * as a deletion followed by an insertion at the same start.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    Logger.debug(logTag, start + ":" + before + ";" + count);
    // The removed editor range [start, start + before) becomes a commitContent range through the
    // summed lengths. With lengths [1, 4, 1], deleting the emoji at start 1 gives endOffset = 5
    // and startOffset = 1, so delete(1, 5) removes its 4 characters.
    if (before > 0) {// 删除文本
      int endOffset = 0, startOffset = 0;
      for (int i = 0; i < start + before; i++) {
        if (emojiLengthList.get(i) != null) {
          endOffset = endOffset + emojiLengthList.get(i);
        }
      }
      for (int i = 0; i < start; i++) {
        if (emojiLengthList.get(i) != null) {
          startOffset = startOffset + emojiLengthList.get(i);
        }
      }
      Logger.debug(logTag, "y1:" + endOffset);
      Logger.debug(logTag, "y2:" + startOffset);
      commitContent.delete(startOffset, endOffset);
      emojiLengthList.subList(start, start + before).clear();
    }
    // Inserted characters first get length 1 each; the emoji listener later widens the entry for
    // an emoji.
    if (count > 0) {// 添加文本
      for (int i = start, j = 0; j < count; i++, j++) {
        emojiLengthList.add(i, 1);
      }
      int insertOffset = 0;
      // 计算插入位置在提交内容中的偏移
      for (int i = 0; i < start; i++) {
        if (emojiLengthList.get(i) != null) {
          insertOffset = insertOffset + emojiLengthList.get(i);
        }
      }
      Logger.debug(logTag, "x1:" + insertOffset);
      // Only text inserted while insertingEmoji is set is trimmed; typed text, spaces included, is
      // copied unchanged.
      if (insertingEmoji) {
        commitContent.insert(insertOffset, s.toString().substring(start, start + count).trim());
      } else {
        commitContent.insert(insertOffset, s.toString().substring(start, start + count));
      }
      insertingEmoji = false;
    }
    Logger.debug(logTag, commitContent.toString());
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  /**
   * Gaining or losing focus in either text field closes both the image and emoji panels.
   */
  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    hideImgLayout();
    hideEmojiLayout();
  }

  /**
   * Colors the spinner's selected row white.
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    ((TextView) view).setTextColor(Color.WHITE);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Handles all toolbar and panel buttons; tapping either text field closes the panels, and
   * tapping a thumbnail reopens the selector.
   */
  @OnClick({R.id.classchat_sendcarddetails_back, R.id.classchat_sendcarddetails_post, R.id.classchat_sendcarddetails_editTextTitle, R.id.classchat_sendcarddetails_editTextContent,
      R.id.classchat_sendcarddetails_emoji, R.id.classchat_sendcarddetails_img, R.id.classchat_sendcarddetails_img1, R.id.classchat_sendcarddetails_img2, R.id.classchat_sendcarddetails_img3})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.classchat_sendcarddetails_back:
        finish();
        break;
      case R.id.classchat_sendcarddetails_post:
        submitPost();
        break;
      case R.id.classchat_sendcarddetails_editTextTitle:
        hideImgLayout();
        hideEmojiLayout();
        break;
      case R.id.classchat_sendcarddetails_editTextContent:
        hideImgLayout();
        hideEmojiLayout();
        break;
      case R.id.classchat_sendcarddetails_emoji:
        KeyboardUtil.hideSoftInput(classchatSendcarddetailsEditTextContent, this);
        // Emoji are only allowed in the content field, so the panel is refused while the title has
        // focus.
        if (classchatSendcarddetailsEditTextTitle.hasFocus()) {
          ToastUtils.showShort(this, "标题不能添加表情！");
        } else {
          showEmojiLayoutDelayed();
          hideImgLayout();
        }
        break;
      case R.id.classchat_sendcarddetails_img:
        KeyboardUtil.hideSoftInput(classchatSendcarddetailsEditTextContent, this);
        // The first tap opens the selector; later taps show or hide the thumbnail panel, and the
        // emoji panel is closed in every case.
        if (!hasSelectedImages) {
          openImageSelector();
        } else {
          if (classchatSendcarddetailsImgLayout.getVisibility() == View.VISIBLE) {
            hideImgLayout();
          } else {
            showImgLayoutDelayed();
          }
        }
        hideEmojiLayout();
        break;
      case R.id.classchat_sendcarddetails_img1:
        openImageSelector();
        break;
      case R.id.classchat_sendcarddetails_img2:
        openImageSelector();
        break;
      case R.id.classchat_sendcarddetails_img3:
        openImageSelector();
        break;
    }
  }

  /**
   * Adds newly picked paths to imagePaths, refreshes the three thumbnails and shows the image
   * panel.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == imgSelRequestCode) {
      if (resultCode == RESULT_OK && data != null) {
        // New picks are added to earlier ones; a path the picker remembers and returns again is
        // skipped.
        for (String path : data.getStringArrayListExtra("result")) {
          if (!imagePaths.contains(path)) {
            imagePaths.add(path);
          }
        }
        // Slots without an image show the insert placeholder; one path fills slot 1, and two paths
        // fill slots 1 and 2.
        if (imagePaths.size() == 1) {
          ImageLoader2.loadUrlWithPlaceholder(this, imagePaths.get(0), classchatSendcarddetailsImg1);
          ImageLoader2.loadResId(this, R.mipmap.insert, classchatSendcarddetailsImg2);
          ImageLoader2.loadResId(this, R.mipmap.insert, classchatSendcarddetailsImg3);
        } else if (imagePaths.size() == 2) {
          ImageLoader2.loadUrlWithPlaceholder(this, imagePaths.get(0), classchatSendcarddetailsImg1);
          ImageLoader2.loadUrlWithPlaceholder(this, imagePaths.get(1), classchatSendcarddetailsImg2);
          ImageLoader2.loadResId(this, R.mipmap.insert, classchatSendcarddetailsImg3);
        } else if (imagePaths.size() >= 3) {
          ImageLoader2.loadUrlWithPlaceholder(this, imagePaths.get(imagePaths.size() - 3), classchatSendcarddetailsImg1);
          ImageLoader2.loadUrlWithPlaceholder(this, imagePaths.get(imagePaths.size() - 2), classchatSendcarddetailsImg2);
          ImageLoader2.loadUrlWithPlaceholder(this, imagePaths.get(imagePaths.size() - 1), classchatSendcarddetailsImg3);
        }
        for (int i = 0; i < imagePaths.size(); i++) {
          Logger.debug(logTag, "图片地址：" + imagePaths.get(i));
        }
        hasSelectedImages = true;
        classchatSendcarddetailsImgLayout.setVisibility(View.VISIBLE);
      }
    }
  }
}
