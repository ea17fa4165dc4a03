/*
 * Lists batches that have already been counted, with a search box, pull to refresh and load more
 * through SpringView. Each load goes through the presenter, and its callback either replaces or
 * extends dataList and then notifies the adapter. Rows call back into go2Detail and
 * checkExpressInfo, and the express lookup opens a dialog with the shipment text and images.
 * initViews uses dataList and mPresenter and starts the first refresh, so initData must run before
 * it.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do.REGoodsAlreadyInventoryExpressInfoResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do.REGoodsAlreadyInventoryResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.REGoodsInventoryDetailActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.ArrayList;
import java.util.List;

public class REGoodsInventoryAlreadyInventoryListActivity extends SPBaseActivity
    implements REGoodsInventoryAlreadyInventoryListContract.View, SpringView.OnFreshListener {
  @Bind(R.id.action_bar) TextView actionBar;
  @Bind(R.id.find_et) DeleteEditText findEt;
  @Bind(R.id.find_btn) Button findBtn;
  @Bind(R.id.sv) SpringView sv;
  @Bind(R.id.listView) RecyclerView listView;

  private REGoodsInventoryAlreadyInventoryListAdapter mAdapter;
  private REGoodsInventoryAlreadyInventoryListContract.Presenter mPresenter;
  /**
   * Number of pages loaded so far, which is also the next page to ask for. A refresh loads page 0
   * and leaves this at 1; the next load more asks for page 1 and leaves it at 2.
   */
  private int pageIndex = 0;
  /**
   * onGetListViewDataSuccess updates this list in place and then notifies the adapter it was
   * handed to in initViews.
   */
  private List<REGoodsAlreadyInventoryResultDO.BatchData> dataList;

  @Override protected void initData() {
    super.initData();

    mPresenter = new REGoodsInventoryAlreadyInventoryListContract.Presenter(this, this);

    dataList = new ArrayList<>();
  }

  @Override protected void initContentView() {
    setContentView(R.layout.activity_regoods_inventory_already_inventory_list);
  }

  @Override protected void initViews() {
    actionBar.setText("已点货");
    findEt.setShowDeleteIcon(true);
    sv.setHeader(new DefaultHeader(mActivity));
    sv.setFooter(new DefaultFooter(mActivity));
    sv.setListener(this);

    listView.setLayoutManager(
        new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    mAdapter = new REGoodsInventoryAlreadyInventoryListAdapter(this);
    listView.setAdapter(mAdapter);
    mAdapter.setData(dataList);

    // 首次刷新请求数据
    onRefresh();
  }

  @OnClick(R.id.find_btn) public void onViewClicked() {
    onRefresh();
  }

  @Override public void onRefresh() {
    // A refresh always asks for page 0 with ten rows and the current search text. pageIndex is
    // reset only when that request succeeds, so a failed refresh leaves paging where it was.
    mPresenter.getListViewData(true, 0, 10,
        DataValidator.emptyStringConverter(findEt.getText().toString()));
  }

  @Override public void onLoadmore() {
    // Continues from pageIndex with the same page size and the current search text, so changing
    // the search text without refreshing mixes results from two searches.
    mPresenter.getListViewData(false, pageIndex, 10,
        DataValidator.emptyStringConverter(findEt.getText().toString()));
  }

  @Override
  public void onGetListViewDataSuccess(boolean isFresh,
      List<REGoodsAlreadyInventoryResultDO.BatchData> resultDO) {
    // Stops whichever SpringView animation is running, whether it was a refresh or a load more.
    sv.onFinishFreshAndLoad();

    // A refresh empties the list and restarts the count before this page is added. Either kind of
    // load then advances pageIndex by one, even when the page is empty.
    if (isFresh) {
      pageIndex = 0;
      dataList.clear();
    }
    pageIndex++;
    dataList.addAll(resultDO);
    mAdapter.notifyDataSetChanged();
  }

  @Override public void onGetListViewDataFail(String msg) {
    sv.onFinishFreshAndLoad();
    ToastUtils.show(DataValidator.emptyStringConverter(msg));
  }

  public void go2Detail(REGoodsAlreadyInventoryResultDO.BatchData item) {
    Intent intent = new Intent(mActivity, REGoodsInventoryDetailActivity.class);
    // Opens the detail screen with the batch id under "ID" and the fixed value 1 under "STATUS".
    intent.putExtra("ID", item.getId());
    intent.putExtra("STATUS", 1);
    startActivity(intent);
  }

  /**
   * Rows pass the batch's delivery batch number here as the express number.
   */
  public void checkExpressInfo(String expressNo) {
    mPresenter.checkExpressInfo(expressNo);
  }

  @Override
  public void onCheckExpressInfoSuccess(REGoodsAlreadyInventoryExpressInfoResultDO.Model resultDO) {
    // A null model shows nothing at all, not even a toast.
    if (resultDO != null) {
      final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
      View contentView = getLayoutInflater().inflate(
          R.layout.item_dialog_regoods_already_inventory_check_express_info, null);
      TextView tvExpressInfo = (TextView) contentView.findViewById(R.id.tv_express_info);
      GridView gvImages = (GridView) contentView.findViewById(R.id.images_gv);

      String expressInfo = "";
      expressInfo += ("物流单号：" + DataValidator.emptyStringConverter(resultDO.getExpressNo()) + "\n");
      expressInfo +=
          ("承运商：" + DataValidator.emptyStringConverter(resultDO.getExpressCompany()) + "\n");
      expressInfo += ("承运商电话：" + DataValidator.emptyStringConverter(resultDO.getExpressTel()) + "\n");
      // The remark line appears only when a remark exists; the three lines above are always
      // written.
      if (resultDO.getDeliveryRemark() != null) {
        expressInfo += ("备注：" + DataValidator.emptyStringConverter(resultDO.getDeliveryRemark()) + "\n");
      }

      tvExpressInfo.setText(expressInfo);
      if (resultDO.getExpressImageUrl() != null) {
        // Image URLs come as one ';'-separated string. For example, "a.jpg;;b.jpg" splits into
        // three entries with an empty middle one, which the emptyStringValidate check skips.
        String[] imageArray = resultDO.getExpressImageUrl().split(";");
        if (imageArray != null && imageArray.length > 0) {
          List<String> imageUrlList = new ArrayList<>();
          for (String imageUrl : imageArray) {
            if (!DataValidator.emptyStringValidate(imageUrl)) {
              imageUrlList.add(imageUrl);
            }
          }

          // When no URL survives filtering, the grid is left without an adapter and its visibility
          // is not changed here.
          if (imageUrlList.size() > 0) {
            setImageLoadView(gvImages, imageUrlList);
          }
        }
      }

      oneBtnDialog.showDialogWithCustomView("运单信息", "关闭", contentView, false,
          new OneBtnDialog.OnBtnOneClickListener() {
            @Override public void btnOneClick(View v) {
              oneBtnDialog.dismiss();
            }
          });
    }
  }

  private void setImageLoadView(GridView imagesGv, List<String> pictureEntities) {
    if (pictureEntities != null && pictureEntities.size() > 0) {
      // The grid is made visible only on this path, once there is at least one URL.
      imagesGv.setVisibility(View.VISIBLE);
      ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
      imageViewerAdapter.setStringList(pictureEntities);
      imagesGv.setAdapter(imageViewerAdapter);
    }
  }

  @Override public void onCheckExpressInfoFail(String msg) {
    ToastUtils.show(DataValidator.emptyStringConverter(msg));
  }

  /**
   * Any result returned with RESULT_OK reloads the list from page 0, whatever the request code.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == SPBaseActivity.RESULT_OK) {
      onRefresh();
    }
  }
}
