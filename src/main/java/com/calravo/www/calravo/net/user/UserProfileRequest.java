package com.calravo.www.calravo.net.user;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.UserContact;
import com.calravo.www.calravo.net.BaseRequest;
import com.calravo.www.calravo.net.RequestSigner;
import com.calravo.www.calravo.utils.FileUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 用户资料页面的网络请求
 */
public class UserProfileRequest extends BaseRequest {
    /**
     * Same user.do path as the account requests; "method" selects the operation.
     */
    @Override
    protected String getPath() {
        return "user.do";
    }

    public static UserProfileRequest getInstance() {
        return new UserProfileRequest();
    }

    /**
     * The list is positional and needs at least 13 entries in this order: qq at 0 through
     * hostel_addr at 12. A shorter list throws IndexOutOfBoundsException.
     */
    public UserProfileRequest saveUserInfo(List<String> list) {
        params = new HashMap<>();
        params.put("method", "saveUserInfo");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("qq", list.get(0));
        params.put("weixin", list.get(1));
        params.put("email", list.get(2));
        params.put("orig_addr", list.get(3));
        params.put("home_addr", list.get(4));
        params.put("bank_name", list.get(5));
        params.put("bank_account", list.get(6));
        // DEPT_ID is uppercase while the other keys are lowercase; keep the key exactly as
        // written.
        params.put("DEPT_ID", list.get(7));
        params.put("dept_name", list.get(8));
        params.put("prof_name", list.get(9));
        params.put("stud_class", list.get(10));
        params.put("stud_no", list.get(11));
        params.put("hostel_addr", list.get(12));
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * strings needs at least five slots (0 id front, 1 id back, 2 hand-held id, 3 student card, 4
     * lean card). A null slot just leaves its key out. Unlike saveUserInfo, userid comes from
     * getId() here.
     */
    public UserProfileRequest saveDataImages(String name, String pass, String[] strings) {
        params = new HashMap<>();
        params.put("method", "saveDataImg");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getId());
        params.put("STUD_NET_ACC", name);
        params.put("STUD_NET_PASS", pass);
        params.put("file_type", "jpg");
        if (strings[0] != null) {
            params.put("id_card_face", FileUtils.readPathAsBase64(strings[0]));
        }
        if (strings[1] != null) {
            params.put("id_card_back", FileUtils.readPathAsBase64(strings[1]));
        }
        if (strings[2] != null) {
            params.put("hand_id_card", FileUtils.readPathAsBase64(strings[2]));
        }
        if (strings[3] != null) {
            params.put("stu_card", FileUtils.readPathAsBase64(strings[3]));
        }
        if (strings[4] != null) {
            params.put("lean_card", FileUtils.readPathAsBase64(strings[4]));
        }
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Needs at least six non-null contacts in fixed order: father, mother, inst, rela, roommate 1,
     * roommate 2.
     */
    public UserProfileRequest saveContactInfo(List<UserContact> list) {
        params = new HashMap<>();
        params.put("method", "saveContactInfo");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getId());
        params.put("fath_name", list.get(0).getName());
        params.put("fath_phone", list.get(0).getPhone());
        params.put("moth_name", list.get(1).getName());
        params.put("moth_phone", list.get(1).getPhone());
        params.put("inst_name", list.get(2).getName());
        params.put("inst_phone", list.get(2).getPhone());
        params.put("rela_name", list.get(3).getName());
        params.put("rela_phone", list.get(3).getPhone());
        params.put("room_1_name", list.get(4).getName());
        params.put("room_1_phone", list.get(4).getPhone());
        params.put("room_2_name", list.get(5).getName());
        params.put("room_2_phone", list.get(5).getPhone());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The whole phone book, as a JSON array of {name, phone}, for the authorization step.
     */
    public UserProfileRequest insertPhoneBook(List<UserContact> contacts) {
        params = new HashMap<>();
        params.put("method", "insertPhoneBook");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getId());
        params.put("phone_book", JSON.toJSONString(contacts));
        params = RequestSigner.sign(params);
        return this;
    }
}
