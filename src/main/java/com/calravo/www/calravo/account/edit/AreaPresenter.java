/*
 * Fetches area or school lists for an AreaView and builds alphabetically indexed copies of areas.
 * Both loading methods show the shared loading dialog and tag their request with GET_AREA. Either
 * reply is therefore parsed as a list of Area in onSuccess, handed to the view, and the dialog is
 * then dismissed.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.view.account.AreaView;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;
import com.calravo.www.calravo.widget.sortview.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class AreaPresenter extends BasePresenter {

    private AreaView view;

    public AreaPresenter(Context context, AreaView view) {
        super(context);
        this.view = view;
    }

    /**
     * 加载地区
     */
    public void loadAreas(String areaname, String is_open) {
        loadingDialog.show();
        CommonDataRequest.getInstance().getAreaData(areaname, is_open).send(loadingDialog, this, RequestMark.GET_AREA);
    }

    public void loadAreasByParent(String parentId, String type) {
        loadingDialog.show();
        // This calls the school endpoint but still uses the GET_AREA mark, so its reply is also
        // parsed into Area objects.
        CommonDataRequest.getInstance().getSchoolData(parentId, type).send(loadingDialog, this, RequestMark.GET_AREA);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String msg, String data, String response) {
        switch (mark) {
            case GET_AREA:
                List<Area> areas = JSON.parseArray(data, Area.class);
                view.showAreas(areas);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Returns new Area objects carrying only name, id, is_open and a sort letter, and leaves the
     * input list unchanged. An area whose pinyin is empty makes substring(0, 1) throw.
     */
    public List<Area> sortAreas(CharacterParser characterParser, List<Area> areas) {
        List<Area> copyAreas = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            Area area = areas.get(i);
            Area copyArea = new Area();
            copyArea.setName(area.getName());
            copyArea.setId(area.getId());
            copyArea.setIs_open(area.getIs_open());

            String pinyin = characterParser.getPinyin(area.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // For example, pinyin "beijing" gives "B", while pinyin that starts with a digit or
            // symbol, such as "9", gives "#".
            if (sortString.matches("[A-Z]")) {
                copyArea.setSortLetters(sortString.toUpperCase());
            } else {
                copyArea.setSortLetters("#");
            }
            copyAreas.add(copyArea);
        }
        return copyAreas;
    }
}
