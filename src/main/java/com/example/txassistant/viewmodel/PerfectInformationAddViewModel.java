/*
 * Supports a product add/edit form: it loads a product's details, the category tree and the
 * organisation's specification list, uploads images, and submits the product as a JSON body. Each
 * request posts its outcome to a success stream or an error stream, and addProduct and
 * updateProduct share one pair. Submission payloads read deptId, proId and currentSpeciType from
 * fields at call time, so callers set these before submitting. The results of treeselect,
 * queryList and uploadImage are also cached in fields that callers read back through getters.
 */
package com.example.txassistant.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.CategorysBean;
import com.example.txassistant.beans.CategorysItmeDTO;
import com.example.txassistant.beans.PerFectInforAddBean;
import com.example.txassistant.beans.ProductInfoBean;
import com.example.txassistant.beans.ProductReqBean;
import com.example.txassistant.beans.UpdateImageResBean;
import com.example.txassistant.enums.SpeciType;
import com.example.txassistant.utils.JsonUtil;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectInformationAddViewModel extends BaseViewModel {

    /**
     * Typed as Response<ProductInfoBean> without the ResponseBean wrapper the other streams use,
     * matching the callback type in queryProductInfo.
     */
    private MutableLiveData<Response<ProductInfoBean>> queryProductInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> queryProductInfoErrorLiveData = new MutableLiveData<>();

    /**
     * Receives each uploaded image's data, even when that data was not added to imageList.
     */
    private MutableLiveData<UpdateImageResBean> uploadIamgeLiveData = new MutableLiveData<>();

    /**
     * Shared by addProduct and updateProduct, so an observer sees both kinds of submission on one
     * stream and cannot tell them apart by stream.
     */
    private MutableLiveData<Response<ResponseBean<Void>>> addProductLiveData = new MutableLiveData<>();
    private MutableLiveData<String> addProductErrorLiveData = new MutableLiveData<>();

    private MutableLiveData<Response<ResponseBean<CategorysBean>>> treeSelectLiveData = new MutableLiveData<>();
    private MutableLiveData<String> treeSelectErrorLiveData = new MutableLiveData<>();
    /**
     * Public value for callers; uploadImage does not check it.
     */
    public int maxImgNum = 5;

    private List<PerFectInforAddBean> speciDataList;
    private MutableLiveData<Response<ResponseBean<List<PerFectInforAddBean>>>> queryListLiveData = new MutableLiveData<>();

    private MutableLiveData<String> queryListErrorLiveData = new MutableLiveData<>();
    private String deptId;
    /**
     * Starts at -1, which lies outside any list index.
     */
    public int currentSpeci = -1;
    /**
     * Defaults to the standard specification type; both submit methods send this field as
     * specsType.
     */
    public int currentSpeciType = SpeciType.SPECI_TYPE_STANDARD.getSpeciType();

    private CategorysItmeDTO currentCategory;
    /**
     * Starts empty, and getImageList returns this same list object, so callers and uploadImage
     * change the same list.
     */
    private List<UpdateImageResBean> imageList = new ArrayList<>();
    private List<CategorysItmeDTO> treeSelectList;
    private String proId;
    private int isUpdate;


    //查询商品详情
    public void queryProductInfo(String productId) {

        Map<String, Object> params = new HashMap<>();
        params.put("proId", productId);

        ServerApi.postRequestAndParam(Constants.queryProductInfo, this, params, new JsonCallback<ProductInfoBean>() {
            @Override
            public void onSuccess(Response<ProductInfoBean> response) {
                queryProductInfoLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ProductInfoBean> response) {
                super.onError(response);
                handlerError(response);
                queryProductInfoErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<Response<ProductInfoBean>> getQueryProductInfoLiveData() {
        return queryProductInfoLiveData;
    }

    public MutableLiveData<String> getQueryProductInfoErrorLiveData() {
        return queryProductInfoErrorLiveData;
    }

    //编辑商品信息
    public void updateProduct(ProductReqBean productReqBean) {

        Map<String, Object> params = new HashMap<>();
        // deptId and proId come from fields, not from the request bean, so an unset proId is sent
        // as null.
        params.put("deptId", deptId);
        params.put("categorysId", productReqBean.getCategorysId());
        params.put("categorysName", productReqBean.getCategorysName());
        params.put("proName", productReqBean.getProName());
        params.put("specsUnit", productReqBean.getSpecsUnit());
        params.put("time", productReqBean.getTime());
        // The int is sent as its decimal string through concatenation.
        params.put("specsType", "" + currentSpeciType);
        params.put("proId", proId);
        // Weight is always sent as the string "0".
        params.put("proWeight", "" + 0);
        params.put("specsNum", productReqBean.getSpecsNum());
        String proUploadUrl = productReqBean.getProUploadUrl();
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out of the
        // payload.
        if (!TextUtils.isEmpty(proUploadUrl)) {
            params.put("proUploadUrl", proUploadUrl);
        }
        String remarks = productReqBean.getRemarks();
        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("defaultStatus", productReqBean.getDefaultStatus());
        // The map is serialised to a JSON string and sent as the body, unlike the parameter-map
        // requests in this class.
        ServerApi.postRequest(Constants.updateProduct, this, JsonUtil.toJson(params), new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                addProductLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                addProductErrorLiveData.postValue("error");
            }
        });

    }


    //上传图片
    public void uploadImage(File file) {
        ServerApi.upFiles2(Constants.uploadImage, this, file, new HashMap<>(), new JsonCallback<ResponseBean<UpdateImageResBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateImageResBean>> response) {
                UpdateImageResBean data = response.body().data;
                // Nothing is added while imageList is empty, but the data is still posted below.
                if (imageList.size() > 0) {
                    int type = imageList.get(imageList.size() - 1).type;
                    // A last item of type 1 is kept at the end. For example, with [A, P] where
                    // P.type is 1, a new image B is inserted at index 1, giving [A, B, P].
                    // Otherwise B is appended.
                    if (type == 1) {
                        imageList.add(imageList.size() - 1, data);
                    } else {
                        imageList.add(data);
                    }
                }
                uploadIamgeLiveData.postValue(data);
            }

            @Override
            public void onError(Response<ResponseBean<UpdateImageResBean>> response) {
                super.onError(response);
                // Nothing is posted on failure, so observers of uploadIamgeLiveData see only
                // successful uploads.
                handlerError(response);
            }
        });
    }

    public MutableLiveData<UpdateImageResBean> getUploadIamgeLiveData() {
        return uploadIamgeLiveData;
    }


    //添加商品
    public void addProduct(ProductReqBean productReqBean) {

        // Builds the same payload as updateProduct, except that no proId is sent and the endpoint
        // differs.
        Map<String, Object> params = new HashMap<>();
        params.put("deptId", deptId);

        params.put("categorysId", productReqBean.getCategorysId());
        params.put("categorysName", productReqBean.getCategorysName());
        params.put("proName", productReqBean.getProName());
        params.put("specsUnit", productReqBean.getSpecsUnit());
        params.put("time", productReqBean.getTime());
        params.put("specsType", "" + currentSpeciType);
        params.put("proWeight", "" + 0);
        params.put("specsNum", productReqBean.getSpecsNum());
        String proUploadUrl = productReqBean.getProUploadUrl();
        if (!TextUtils.isEmpty(proUploadUrl)) {
            params.put("proUploadUrl", proUploadUrl);
        }
        String remarks = productReqBean.getRemarks();
        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("defaultStatus", productReqBean.getDefaultStatus());
        ServerApi.postRequest(Constants.addProduct, this, JsonUtil.toJson(params), new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onSuccess(Response<ResponseBean<Void>> response) {
                addProductLiveData.postValue(response);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                addProductErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<Response<ResponseBean<Void>>> getAddProductLiveData() {
        return addProductLiveData;
    }

    public MutableLiveData<String> getAddProductErrorLiveData() {
        return addProductErrorLiveData;
    }

    //分类树请求
    public void treeselect() {

        Map<String, Object> params = new HashMap<>();
        params.put("categorysName", "");

        ServerApi.postRequestAndParam(Constants.treeselect, this, params, new JsonCallback<ResponseBean<CategorysBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<CategorysBean>> response) {
                CategorysBean data = response.body().data;
                // The cached list is replaced only when data is present. If data is null the
                // previous list stays, yet the response is still posted below.
                if (data != null) {
                    List<CategorysItmeDTO> data1 = data.getData();
                    setTreeSelectList(data1);
                }

                treeSelectLiveData.postValue(response);

            }

            @Override
            public void onError(Response<ResponseBean<CategorysBean>> response) {
                super.onError(response);
                treeSelectErrorLiveData.postValue("errer");
            }
        });
    }

    public List<CategorysItmeDTO> getTreeSelectList() {
        return treeSelectList;
    }

    public void setTreeSelectList(List<CategorysItmeDTO> treeSelectList) {
        this.treeSelectList = treeSelectList;
    }

    public MutableLiveData<Response<ResponseBean<CategorysBean>>> getTreeSelectLiveData() {
        return treeSelectLiveData;
    }

    public MutableLiveData<String> getTreeSelectErrorLiveData() {
        return treeSelectErrorLiveData;
    }

    //请求规格数据
    public void queryList(boolean isShow) {

        Map<String, Object> params = new HashMap<>();
        // Always requests the first page of at most 50 entries; later pages are never fetched.
        params.put("page", "1");
        params.put("limit", "50");
        params.put("deptId", deptId);
        ServerApi.postRequestAndParam(Constants.queryList, this, params, new JsonCallback<ResponseBean<List<PerFectInforAddBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<PerFectInforAddBean>>> response) {
                List<PerFectInforAddBean> data = response.body().data;
                // The list is cached before posting, so getSpeciDataList already returns it when
                // observers run.
                speciDataList = data;
                // Passes the caller's isShow to observers on the body's flag field, overwriting
                // whatever flag held.
                response.body().flag = isShow;
                queryListLiveData.postValue(response);

            }

            @Override
            public void onError(Response<ResponseBean<List<PerFectInforAddBean>>> response) {
                super.onError(response);
                queryListErrorLiveData.postValue("error");
            }
        });
    }

    public MutableLiveData<Response<ResponseBean<List<PerFectInforAddBean>>>> getQueryListLiveData() {
        return queryListLiveData;
    }

    /**
     * Returns a new list of fixed unit labels on each call, in this order, so a selected index
     * refers to a position in this list.
     */
    public List<String> getSimpleTypeData() {
        List<String> typeList = new ArrayList<>();
        typeList.add("g");
        typeList.add("kg");
        typeList.add("斤");
        typeList.add("公斤");
        typeList.add("吨");
        typeList.add("ml");
        typeList.add("L");
        return typeList;
    }

    /**
     * Simple comes first and standard second, so index 0 is SPECI_TYPE_SIMPLE and index 1 is
     * SPECI_TYPE_STANDARD.
     */
    public List<String> getSpeciTypeData() {
        List<String> typeList = new ArrayList<>();
        typeList.add(SpeciType.SPECI_TYPE_SIMPLE.getSpeciName());
        typeList.add(SpeciType.SPECI_TYPE_STANDARD.getSpeciName());
        return typeList;

    }

    public MutableLiveData<String> getQueryListErrorLiveData() {
        return queryListErrorLiveData;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public List<PerFectInforAddBean> getSpeciDataList() {
        return speciDataList;
    }

    public void setSpeciDataList(List<PerFectInforAddBean> speciDataList) {
        this.speciDataList = speciDataList;
    }

    public int getCurrentSpeci() {
        return currentSpeci;
    }

    public void setCurrentSpeci(int currentSpeci) {
        this.currentSpeci = currentSpeci;
    }


    public CategorysItmeDTO getCurrentCategory() {
        return currentCategory;
    }

    public void setCurrentCategory(CategorysItmeDTO currentCategory) {
        this.currentCategory = currentCategory;
    }


    public List<UpdateImageResBean> getImageList() {
        return imageList;
    }

    /**
     * Stored only; no request in this class reads it.
     */
    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }
}
