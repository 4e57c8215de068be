/*
 * Central table of server endpoints and stored-preference key names. Each endpoint appends a path
 * to URL, which comes from the system property txassistant.url or falls back to the built-in
 * address. Since URL is not a compile-time constant, these fields are computed once when the
 * interface is first initialized, so the property must be set before any Constants field is read.
 * The short lower-case strings are key names, several of which BaseActivity.loginout clears, and
 * appVer is also fixed at that first initialization.
 */
package com.example.txassistant.app;

import com.example.txassistant.utils.DeviceTool;

public interface Constants {
    //正式地址; a run or test points the app at another server with the system property txassistant.url
    String URL = System.getProperty("txassistant.url", "https://www.agri-portal.example");

    //连接服务器的文件link
     String URL_h5 = "";

    //注册页面地址
    String nongantongUrl = URL + "/register/phone/#/";

    int dbVersion = 1;
    boolean isBugly = false;
    int CLICKTIME = 500;
    //登录
    String login = URL + "/console/login";

    //登出
     String logout = URL+"/console/logout";

    String smsSending=URL + "/console/smsSending";

    String smsVerification=URL + "/console/smsVerification";

    String createDept=URL + "/dept/createDept";
     //修改企业信息
     String modifyEnterpriseDept=URL + "/dept/modifyEnterpriseDept";

    /**
     * Key names, not values: isLogin, realName, token, deptName and deptID are the keys
     * BaseActivity.loginout removes through SpUtil, while the other keys here are left in place by
     * it.
     */
    String flag = "flags";
    String token = "token";
    String phoneNum = "phoneNum";
    String userId = "userId";
    String userXY = "user_xy";
    String deptID = "deptid";
    String YD_XC = "ydxc";
    String flag1 = "flag1";
    String flag2 = "flag2";
    String flag3 = "flag3";
    String isLogin = "islogin";
    String realName = "realName";
    String deptName = "deptName";
    String deptType = "deptType";
    String autoUpdate = "autoUpdate";
    //版本号
    String versionCode = "versionCode";
    //版本说明
    String versionExplain = "versionExplain";
    //新版本路径
    String downApkUrl = "downApkUrl";
    String updateVersion = "updateVersion";
    String intervarXC = "intervalxc";
    String intervarXCUnit = "intervalxcunit";
    String XAppCode = "tx-android";
    /**
     * Read once, at interface initialization, from whatever App instance getInstance returns at
     * that moment, and never refreshed afterwards.
     */
    String appVer=DeviceTool.getAppVersionName(App.getInstance());
    //修改密码
    String modifyPwd=URL + "/user/modifyPwd";
    //忘记密码
    String forgetPwd=URL + "/user/forgetPwd";

    //个人信息
    String userInfo=URL + "/console/userInfo";
    //企业信息
    String getCoreDeptInFo=URL + "/dept/getCoreDeptInFo";
    //成员列表
    String queryUserMemberList=URL + "/user/queryUserMemberList";

    //地块分页
    String queryPlotList=URL + "/plot/console/queryPlotList";

    //产品详情
    String queryProductInfo=URL + "/product/console/queryProductInfo";
    //产品查询
    String queryDeptProductList=URL + "/product/console/queryDeptProductList";
    //字典值查询
    String queryDictList=URL + "/dict/queryDictList";

    //新增地块
    String addPlot=URL + "/plot/console/addPlot";

    //基地查询
    String queryBaseList=URL+"/base/console/queryBaseList";

    //获取地块详情
    String queryPlotInfo=URL+"/plot/console/queryPlotInfo";

    //根据行政区域获取线下部门编号
    String queryRoleAreaDeptList=URL+"/dept/queryRoleAreaDeptList";
    //根据行政编码查询行政信息
    String queryRoleAreaList=URL+"/role/queryRoleAreaList";
    //修改地块
    String updatePlot=URL+"/plot/console/updatePlot";

    //根据基地Id查询视频列表
    String queryBasePointByListBaseId=URL+"/platformEnterpriseBasePoint/console/queryPlatformEnterpriseBasePointByList";
    //添加视频
    String insertPlatformEnterpriseBasePoint=URL+"/platformEnterpriseBasePoint/console/insertPlatformEnterpriseBasePoint";
    //修改视频
    String updatePlatformEnterpriseBasePoint=URL+"/platformEnterpriseBasePoint/console/updatePlatformEnterpriseBasePoint";
    //根据视频Id查视频详情
    String queryPlatformEnterpriseBasePointByPointId=URL+"/platformEnterpriseBasePoint/console/queryPlatformEnterpriseBasePointByPointId";

    //图片上传
    String uploadImage=URL+"/uploadFile/console/uploadImage";
    //添加基地
    String addBase=URL+"/base/console/addBase";
    //修改基地
    String updateBase=URL+"/base/console/updateBase";
    //基地信息查询
    String queryBaseInfo=URL+"/base/console/queryBaseInfo";

    //根据基地id获取相关地块的信息
    String queryPlatformEnterprisePlotAndBaseList=URL+"/platformEnterprisePlotRegion/console/queryPlatformEnterprisePlotAndBaseList";

    //地块区域列表
    String queryPlatformEnterprisePlotRegionList=URL+"/platformEnterprisePlotRegion/console/queryPlatformEnterprisePlotRegionList";
    //规格查询
    String queryList=URL+"/platformEnterpriseSpecs/console/queryList";
    //动态查询
    String queryLogList=URL+"/log/queryLogList";

    //新增产品
    String addProduct=URL+"/product/console/addProduct";

    //修改产品
    String updateProduct=URL+"/product/console/updateProduct";

    //软件版本
    String querySoftwareMaxVersionControlBySoftwareName=URL+"/softwareVersionControl/querySoftwareMaxVersionControlBySoftwareName";

    //查询分类管理列表
    String queryCategorysList=URL+"/systemCategorys/console/queryCategorysList";

    //查询分类类目结构
    String treeselect=URL+"/systemCategorys/console/treeselect";

    String queryPlatformEnterpriseBasePointList=URL+"/platformEnterpriseBasePoint/console/queryPlatformEnterpriseBasePointList";

    //身份证识别
    String getIdcard=URL + "/BaiDuController/console/getIdCard";
    //营业执照识别
    String getBusinessLicense=URL + "/BaiDuController/console/getBusinessLicense";

    /**
     * These region and point endpoints share the same URL prefix as the rest, so changing the
     * property moves all of them together.
     */
    String insertPlatformEnterprisePlotRegion=URL + "/platformEnterprisePlotRegion/console/insertPlatformEnterprisePlotRegion";
    String updatePlatformEnterprisePlotRegionByRegionId=URL + "/platformEnterprisePlotRegion/console/updatePlatformEnterprisePlotRegionByRegionId";
    String queryPlatformEnterprisePlotRegionByRegionId=URL + "/platformEnterprisePlotRegion/console/queryPlatformEnterprisePlotRegionByRegionId";
    String queryPlatformEnterprisePlotByRegionId=URL + "/platformEnterprisePlotRegion/console/queryPlatformEnterprisePlotByRegionId";
    String queryPlatformEnterpriseBaseByPointId=URL + "/platformEnterpriseBasePoint/console/queryPlatformEnterpriseBaseByPointId";

    String queryAllDeptList=URL + "/coreDept/console/queryAllDeptList";
    String getDeptInfo=URL + "/coreDept/console/getDeptInfo";

    /**
     * Points at agreement.html in the app's assets folder, so it is loaded from the installed
     * package rather than from the server at URL.
     */
    String agreementUrl="file:///android_asset/agreement.html";



}
