/*
 * Shows the signed-in user's charge history as a list with one row per ticket number, each row
 * able to expand into that ticket's individual records. initData requests the history for the
 * account from Global.getUser() under TAG_GET_USER_CHARGE_HISTORY. OnResponse parses the reply's
 * Data array into GroupChirld records, optionally keeps only those with nType 2, and passes them
 * through group(). group() builds GroupParent rows for mAdapter, whose convert fills each row and
 * nests a second QuickAdapter over the row's records. initView must have run before a response
 * arrives, because OnResponse writes to mListView and mAdapter.
 */
package com.evdatix.shop.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.evdatix.shop.R;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUserChargeHistory extends BaseFragment {
    /**
     * 获取充值记录
     */
    protected static final int TAG_GET_USER_CHARGE_HISTORY = 1;
    /**
     * Set up in initView and written by OnResponse to switch to the empty view; it shows the empty
     * layout or the error layout set there.
     */
    private MultiStateListView mListView;
    /**
     * Holds the grouped rows; OnResponse replaces its whole contents with clear followed by addAll
     * on each successful reply.
     */
    private QuickAdapter<GroupParent> mAdapter;

    /**
     * One row of the list, covering all records that share a ticket number, in the order they
     * arrived. Its scalar fields are copied from the group's first record only when group() finds
     * at least one more record with the same ticket, so a single-record group keeps them null.
     */
    class GroupParent {
        private String strTicketNum;
        private String strAccount;
        private String strName;
        private String strRebateScale;
        private String dtPayTime;
        private Integer nType;
        private String strStaging;
        private Integer nNo;
        private String fMoneyQi;
        private String nStart;
        private String dtAccountTime;
        private Double fMoney;
        private Double fUnUseBalance;
        private Double fStagBalance;
        private Double fFristMoney;
        /**
         * Starts as an empty list, so group() can add to it at once and convert can call get(0) on
         * any group that group() built.
         */
        private List<GroupChirld> Data = new ArrayList<GroupChirld>();

        public List<GroupChirld> getData() {
            return Data;
        }

        public void setData(List<GroupChirld> data) {
            Data = data;
        }

        public String getStrTicketNum() {
            return strTicketNum;
        }

        public void setStrTicketNum(String strTicketNum) {
            this.strTicketNum = strTicketNum;
        }

        public String getStrAccount() {
            return strAccount;
        }

        public void setStrAccount(String strAccount) {
            this.strAccount = strAccount;
        }

        public String getDtPayTime() {
            return dtPayTime;
        }

        public void setDtPayTime(String dtPayTime) {
            this.dtPayTime = dtPayTime;
        }

        public String getStrName() {
            return strName;
        }

        public void setStrName(String strName) {
            this.strName = strName;
        }

        public Double getfMoney() {
            return fMoney;
        }

        public void setfMoney(Double fMoney) {
            this.fMoney = fMoney;
        }

        public String getStrRebateScale() {
            return strRebateScale;
        }

        public void setStrRebateScale(String strRebateScale) {
            this.strRebateScale = strRebateScale;
        }

        public String getStrStaging() {
            return strStaging;
        }

        public void setStrStaging(String strStaging) {
            this.strStaging = strStaging;
        }

        public Double getfStagBalance() {
            return fStagBalance;
        }

        public void setfStagBalance(Double fStagBalance) {
            this.fStagBalance = fStagBalance;
        }

        public Double getfUnUseBalance() {
            return fUnUseBalance;
        }

        public void setfUnUseBalance(Double fUnUseBalance) {
            this.fUnUseBalance = fUnUseBalance;
        }

        public Double getfFristMoney() {
            return fFristMoney;
        }

        public void setfFristMoney(Double fFristMoney) {
            this.fFristMoney = fFristMoney;
        }

        public Integer getnNo() {
            return nNo;
        }

        public void setnNo(Integer nNo) {
            this.nNo = nNo;
        }

        public String getDtAccountTime() {
            return dtAccountTime;
        }

        public void setDtAccountTime(String dtAccountTime) {
            this.dtAccountTime = dtAccountTime;
        }

        public String getfMoneyQi() {
            return fMoneyQi;
        }

        public void setfMoneyQi(String fMoneyQi) {
            this.fMoneyQi = fMoneyQi;
        }

        public String getnStart() {
            return nStart;
        }

        public void setnStart(String nStart) {
            this.nStart = nStart;
        }

        public Integer getnType() {
            return nType;
        }

        public void setnType(Integer nType) {
            this.nType = nType;
        }
    }

    /**
     * One charge record; JsonHelper.getList turns each element of the response's Data array into
     * one instance. nNo, nStart, fMoneyQi and dtAccountTime are read from this type by the child
     * rows, never from GroupParent.
     */
    class GroupChirld {
        private String strTicketNum;
        private String strAccount;
        private String strName;
        private String strRebateScale;
        private String dtPayTime;
        private Integer nType;
        private String strStaging;
        private Integer nNo;
        private String fMoneyQi;
        private String nStart;
        private String dtAccountTime;
        private Double fMoney;
        private Double fUnUseBalance;
        private Double fStagBalance;
        private Double fFristMoney;

        public String getStrTicketNum() {
            return strTicketNum;
        }

        public void setStrTicketNum(String strTicketNum) {
            this.strTicketNum = strTicketNum;
        }

        public String getStrAccount() {
            return strAccount;
        }

        public void setStrAccount(String strAccount) {
            this.strAccount = strAccount;
        }

        public String getDtPayTime() {
            return dtPayTime;
        }

        public void setDtPayTime(String dtPayTime) {
            this.dtPayTime = dtPayTime;
        }

        public String getStrName() {
            return strName;
        }

        public void setStrName(String strName) {
            this.strName = strName;
        }

        public Double getfMoney() {
            return fMoney;
        }

        public void setfMoney(Double fMoney) {
            this.fMoney = fMoney;
        }

        public String getStrRebateScale() {
            return strRebateScale;
        }

        public void setStrRebateScale(String strRebateScale) {
            this.strRebateScale = strRebateScale;
        }

        public String getStrStaging() {
            return strStaging;
        }

        public void setStrStaging(String strStaging) {
            this.strStaging = strStaging;
        }

        public Double getfStagBalance() {
            return fStagBalance;
        }

        public void setfStagBalance(Double fStagBalance) {
            this.fStagBalance = fStagBalance;
        }

        public Double getfUnUseBalance() {
            return fUnUseBalance;
        }

        public void setfUnUseBalance(Double fUnUseBalance) {
            this.fUnUseBalance = fUnUseBalance;
        }

        public Double getfFristMoney() {
            return fFristMoney;
        }

        public void setfFristMoney(Double fFristMoney) {
            this.fFristMoney = fFristMoney;
        }

        public Integer getnNo() {
            return nNo;
        }

        public void setnNo(Integer nNo) {
            this.nNo = nNo;
        }

        public String getDtAccountTime() {
            return dtAccountTime;
        }

        public void setDtAccountTime(String dtAccountTime) {
            this.dtAccountTime = dtAccountTime;
        }

        public String getfMoneyQi() {
            return fMoneyQi;
        }

        public void setfMoneyQi(String fMoneyQi) {
            this.fMoneyQi = fMoneyQi;
        }

        public String getnStart() {
            return nStart;
        }

        public void setnStart(String nStart) {
            this.nStart = nStart;
        }

        public Integer getnType() {
            return nType;
        }

        public void setnType(Integer nType) {
            this.nType = nType;
        }
    }

    /**
     * 2 restricts OnResponse to records whose nType is 2; any other value keeps every record.
     */
    private int nType;

    /**
     * nType is kept in the arguments Bundle as well, so it survives recreation. A fragment created
     * any other way has nType 0 and shows all records.
     */
    public static FragmentUserChargeHistory getInstance(int nType) {

        FragmentUserChargeHistory fragment = new FragmentUserChargeHistory();
        // Setting the field directly makes the value available at once, and the Bundle copy below
        // restores it when the system recreates the fragment without this factory.
        fragment.nType = nType;
        Bundle args = new Bundle();
        args.putInt("nType", nType);
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // The current field value is the default, so a Bundle without the key leaves it
            // unchanged.
            nType = getArguments().getInt("nType", nType);
        }
        RequestParams params = new RequestParams();
        // The server filters by account only; the nType filter is applied on the device in
        // OnResponse.
        params.put("strAccount", Global.getUser().getStrAccount());
        getApiEngine().getUserChargeHistory(params, TAG_GET_USER_CHARGE_HISTORY);
    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        // Inflated without a parent, so layout params come from the layout's own root.
        View view = getInflater().inflate(R.layout.fragment_user_charge_history, null);
        mListView = (MultiStateListView) view.findViewById(R.id.listView);
        mListView.setEmptyView(R.layout.custom_empty_user_charge);
        mListView.setErrorView(R.layout.custom_error_view);
        // Each call to convert fills a recycled row view, which is why every visibility below is
        // set in both directions rather than only changed when needed.
        mAdapter = new QuickAdapter<GroupParent>(getActivity(), R.layout.item_user_charge_history) {
            @Override
            protected void convert(final BaseAdapterHelper helper, GroupParent item) {
                // Ticket number and time come from the first record, which exists for every group
                // group() produced.
                helper.setText(R.id.text_tic_nunmer, item.getData().get(0).getStrTicketNum());
                helper.setText(R.id.text_time, item.getData().get(0).getDtPayTime());
                helper.setText(R.id.text_event_name, item.getStrName());
                if (item.getStrName() != null) {
                    // strName is non-null only when the group had more than one record and that
                    // record carried a name, so only then does the time shown switch to the copied
                    // dtPayTime.
                    helper.setText(R.id.text_time, item.getDtPayTime());
                }

                helper.setText(R.id.text_money_back, item.getStrRebateScale() + "%");
                helper.setText(R.id.text_money_real_back, String.valueOf(item.getfUnUseBalance()));
                helper.setText(R.id.text_money_count, String.valueOf(item.getData().get(0).getfMoney()));
                helper.setText(R.id.text_money_first, String.valueOf(item.getfFristMoney()));
                helper.setText(R.id.text_money_has_back, item.getStrStaging());
                helper.setText(R.id.text_money_should, String.valueOf(item.getfStagBalance()));

                // The nested adapter is built anew on every bind over the group's own list, so the
                // child list always matches the row being shown.
                helper.setAdapter(
                        R.id.noscroll_listView,
                        new QuickAdapter<GroupChirld>(
                                getActivity(), R.layout.item_user_charge_history_child, item.getData()) {

                            @Override
                            protected void convert(BaseAdapterHelper helpers, GroupChirld item) {

                                // The date-time text has its "T" separator replaced with a space,
                                // so a value shaped like dateTtime appears as "date time".
                                helpers.setText(R.id.text_time, item.getDtAccountTime().replace("T", " "));

                                helpers.setText(R.id.text_money, String.valueOf(item.getfMoneyQi()));
                                // Builds a label with the period number nNo in the middle, such as
                                // period 3 of the instalments.
                                helpers.setText(R.id.text_num, "第" + item.getnNo() + "期到期时间");
                                helpers.setText(R.id.text_status, item.getnStart());
                            }

                        });

                if (item.getData() != null)

                {
                    // A single-record group has no copied summary fields, so its summary sections
                    // are hidden and only the header line stays.
                    if (item.getData().size() == 1)

                    {
                        helper.setVisible(R.id.lin_info, false);
                        helper.setVisible(R.id.lin_money, false);
                        helper.setVisible(R.id.lin_num, false);
                        helper.setVisible(R.id.lin_name, false);
                        helper.setVisible(R.id.lin_fanli, false);
                    } else

                    {
                        helper.setVisible(R.id.lin_info, true);
                        helper.setVisible(R.id.lin_money, true);
                        helper.setVisible(R.id.lin_num, true);
                        helper.setVisible(R.id.lin_name, true);
                        helper.setVisible(R.id.lin_fanli, true);
                        // The listener is attached only to multi-record rows; each tap flips the
                        // nested list between VISIBLE and GONE, starting from whatever state the
                        // layout or the last tap left it in.
                        helper.setOnClickListener(R.id.lin_show, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (helper.getView(R.id.noscroll_listView).getVisibility() == View.VISIBLE) {
                                    helper.getView(R.id.noscroll_listView).setVisibility(View.GONE);
                                } else {
                                    helper.getView(R.id.noscroll_listView).setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                } else {
                    helper.setVisible(R.id.lin_info, false);
                }

            }
        };
        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void OnResponse(JSONObject response, int what, Object obj) throws JSONException {
        super.OnResponse(response, what, obj);

        switch (what) {
            case TAG_GET_USER_CHARGE_HISTORY:
                // item stays null only if JsonHelper returns null, in which case the adapter keeps
                // its previous contents.
                List<GroupChirld> item = null;

                item = JsonHelper
                        .getList(response.getJSONArray("Data"), GroupChirld.class);

                if (item != null) {
                    // Filtering is done on the parsed records before grouping, so a ticket whose
                    // records have mixed nType values may lose some of its records here.
                    if (nType == 2) {// keep only records whose nType is 2
                        List<GroupChirld> temp = new ArrayList<GroupChirld>();
                        for (int i = 0; i < item.size(); i++) {


                            if (item.get(i).getnType() == 2) {
                                temp.add(item.get(i));
                            }
                        }

                        // The empty view is shown first, and the adapter is still cleared
                        // afterwards so rows from a previous response do not remain.
                        if (temp.size() == 0) {
                            mListView.showEmptyView();
                        }
                        mAdapter.clear();
                        // group() empties temp while building the rows; nothing reads temp
                        // afterwards.
                        mAdapter.addAll(group(temp));
                        mAdapter.notifyDataSetChanged();

                    } else {
                        if (item.size() == 0) {
                            mListView.showEmptyView();
                        }
                        mAdapter.clear();
                        // item is consumed by group() here as well.
                        mAdapter.addAll(group(item));
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }


    }

    @Override
    public void onFailure(JSONObject response, int what) throws JSONException {
        // No extra handling beyond the base class; a failed request leaves the list as it was.
        super.onFailure(response, what);
    }


    /**
     * Splits records into groups by ticket number, keeping groups in order of first appearance and
     * records in their original order inside each group. The list passed in is emptied as records
     * move into groups. For example, records A (ticket t1), B (t2) and C (t1) give two groups: {A,
     * C}, whose summary fields are copied from A, and {B}, whose summary fields stay null.
     */
    public List<GroupParent> group(List<GroupChirld> list) {
        List<GroupParent> result = new ArrayList<>();


        // Each pass removes at least the first record, so the outer loop ends once every record
        // belongs to a group.
        while (list.size() > 0) {
            GroupParent groupParent = new GroupParent();
            int i = 0;
            // The first remaining record opens a new group and supplies the ticket number that
            // later records are compared with.
            GroupChirld groupChirld = list.get(0);

            groupParent.getData().add(groupChirld);
            list.remove(groupChirld);
            // Scans the records left after the first is taken out, starting again at 0 each pass,
            // so records are compared only with the group's first record.
            while (i < list.size()) {
                GroupChirld tempByType = list.get(i);

                // Copying happens inside the match branch, so it runs once per matching record,
                // each time from the same first record; null fields in that record leave the
                // parent's value unchanged.
                if (tempByType.getStrTicketNum().equals(groupChirld.getStrTicketNum())) {
                    if (groupChirld.getStrTicketNum() != null) {
                        groupParent.setStrTicketNum(groupChirld.getStrTicketNum());
                    }
                    if (groupChirld.getStrAccount() != null) {
                        groupParent.setStrAccount(groupChirld.getStrAccount());
                    }
                    if (groupChirld.getStrName() != null) {
                        groupParent.setStrName(groupChirld.getStrName());
                    }
                    if (groupChirld.getDtPayTime() != null) {
                        groupParent.setDtPayTime(groupChirld.getDtPayTime());
                    }
                    if (groupChirld.getnType() != null) {
                        groupParent.setnType(groupChirld.getnType());
                    }
                    if (groupChirld.getfFristMoney() != null) {
                        groupParent.setfFristMoney(groupChirld.getfFristMoney());
                    }


                    if (groupChirld.getfStagBalance() != null) {
                        groupParent.setfStagBalance(groupChirld.getfStagBalance());
                    }

                    if (groupChirld.getfMoneyQi() != null) {
                        groupParent.setfMoneyQi(groupChirld.getfMoneyQi());
                    }
                    if (groupChirld.getfUnUseBalance() != null) {
                        groupParent.setfUnUseBalance(groupChirld.getfUnUseBalance());
                    }
                    if (groupChirld.getStrStaging() != null) {
                        groupParent.setStrStaging(groupChirld.getStrStaging());
                    }
                    if (groupChirld.getfMoney() != null) {
                        groupParent.setfMoney(groupChirld.getfMoney());
                    }
                    if (groupChirld.getStrRebateScale() != null) {
                        groupParent.setStrRebateScale(groupChirld.getStrRebateScale());
                    }

                    groupParent.getData().add(tempByType);
                    // Removing the match shifts the next record into slot i.
                    list.remove(tempByType);
                    // the next element has moved into slot i, so i stays
                    continue;
                }
                // Advances only past records with other tickets; those stay in the list for later
                // passes.
                i++;
            }
            // Added even when no other record matched, giving a group of one with empty summary
            // fields.
            result.add(groupParent);
        }
        return result;
    }

}
