/*
 * Builds the signed parameters for loan, bill, repayment, instalment and cash calls. Every builder
 * replaces params, puts method and the logged-in user's id, adds its own fields, signs the map
 * last and returns this. The payment and instalment builders turn bill lists into one JSON array
 * string through bills and bill, so every bill entry has the same five keys. That whole string is
 * signed as a single value.
 */
package com.calravo.www.calravo.net.loan;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;
import com.calravo.www.calravo.net.BaseRequest;
import com.calravo.www.calravo.net.RequestSigner;
import com.calravo.www.calravo.utils.FileUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 借款、账单、还款和分期的网络请求
 */
public class LoanRequest extends BaseRequest {

    /**
     * Every loan call goes to this one path; the "method" value picks the operation.
     */
    @Override
    protected String getPath() {
        return "loan.do";
    }

    /**
     * A new request per call, so a builder never sees another request's params.
     */
    public static LoanRequest getInstance() {
        return new LoanRequest();
    }

    public LoanRequest getSmallAndBigBills() {
        // Both kinds of bill are loaded by one call; only method and the user id are sent.
        params = new HashMap<>();
        params.put("method", "getSmallAndBigBills");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * method is the list to load ("getSmallBill" or "getBigBill"); flag 1 asks for the unpaid
     * bills, 2 for the paid ones.
     */
    public LoanRequest requestWithFlag(int flag, String method) {
        params = new HashMap<>();
        // method comes from the caller, so this one builder serves both lists.
        params.put("method", method);
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("flag", String.valueOf(flag));
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Exactly one of the two bills is set (type "1" the current-month one, otherwise the list
     * one); its bill_id is sent.
     */
    public LoanRequest getSmallBillDetails(String type, CurrentMonthRepayData monthBill, BillDataList bill) {
        params = new HashMap<>();
        params.put("method", "getSmallBillDetails");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        // monthBill wins when both are given. When monthBill is null, bill must not be null, or
        // reading its id throws.
        params.put("bill_id", monthBill != null ? monthBill.getBill_id() : bill.getBill_id());
        params = RequestSigner.sign(params);
        return this;
    }

    public LoanRequest getBigBillDetails(String type, CurrentMonthRepayData monthBill, BillDataList bill) {
        params = new HashMap<>();
        params.put("method", "getBigBillDetails");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        // Chooses the bill the same way as getSmallBillDetails.
        params.put("bill_id", monthBill != null ? monthBill.getBill_id() : bill.getBill_id());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * bills is a JSON array of {bill_id, loan_type, bill_amt, pay_amount, delay_amt}, one per
     * bill, in list order.
     */
    public LoanRequest buildPayAllParams(List<CurrentMonthRepayData> list) {
        // Built inline because these items are CurrentMonthRepayData, while bills only takes
        // BillDataList; both paths end in the same bill helper.
        JSONArray bills = new JSONArray();
        for (CurrentMonthRepayData data : list) {
            bills.add(bill(data.getBill_id(), data.getLoan_type(), data.getBill_amt(),
                    data.getPay_amount(), data.getDelay_amt()));
        }
        params = new HashMap<>();
        params.put("method", "payAllBills");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        // The array goes out as one JSON string and is signed as exactly that text.
        params.put("bills", bills.toJSONString());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Same method as buildPayAllParams; loan_type (1 credit wallet, 2 large loan) also goes out
     * on its own.
     */
    public LoanRequest buildPayAllLoanTypeParams(List<BillDataList> list, int loanType) {
        params = new HashMap<>();
        params.put("method", "payAllBills");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("loan_type", String.valueOf(loanType));
        params.put("bills", bills(list));
        params = RequestSigner.sign(params);
        return this;
    }

    public LoanRequest buildPayLargeAmountParams(List<BillDataList> list, int periods) {
        params = new HashMap<>();
        params.put("method", "toPayLargeAmount");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        // periods goes out as decimal text beside the bills.
        params.put("periods", String.valueOf(periods));
        params.put("bills", bills(list));
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The list ends with the chosen stage, whose bill_amt and delay_amt the caller has set to the
     * stage's amount and service fee.
     */
    public LoanRequest buildPayInstalmentParams(List<BillDataList> list, int periods) {
        params = new HashMap<>();
        params.put("method", "payInstalment");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("periods", String.valueOf(periods));
        params.put("bills", bills(list));
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Sends the same fields as buildPayInstalmentParams and differs only in method, as
     * buildSplitAgainParams below also does.
     */
    public LoanRequest buildInstalmentParams(List<BillDataList> list, int periods) {
        params = new HashMap<>();
        params.put("method", "toInstalment");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("periods", String.valueOf(periods));
        params.put("bills", bills(list));
        params = RequestSigner.sign(params);
        return this;
    }

    public LoanRequest buildSplitAgainParams(List<BillDataList> list, int periods) {
        params = new HashMap<>();
        params.put("method", "displayLargeSplitAgainBill");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("periods", String.valueOf(periods));
        params.put("bills", bills(list));
        params = RequestSigner.sign(params);
        return this;
    }

    public LoanRequest applySmallCredit(String purpose) {
        params = new HashMap<>();
        // The purpose is sent as the caller's label text.
        params.put("method", "smallCreditApplication");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("purpose", purpose);
        params = RequestSigner.sign(params);
        return this;
    }

    public LoanRequest continueProgress(String applyId) {
        params = new HashMap<>();
        params.put("method", "continueProgress");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        // The application id goes out under the name credit_id, as in uploadImage.
        params.put("credit_id", applyId);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * One picture of an application: index is its slot, the file goes out as Base64.
     */
    public LoanRequest uploadImage(String applyId, int index, String path) {
        params = new HashMap<>();
        params.put("method", "uploadAllImages");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("credit_id", applyId);
        params.put("index", String.valueOf(index));
        params.put("file_type", "jpg");
        // The whole file is read and encoded while the request is built, so a large picture
        // enlarges both params and the signed text; file_type is always jpg.
        params.put("file", FileUtils.readPathAsBase64(path));
        params = RequestSigner.sign(params);
        return this;
    }

    public LoanRequest applyCash(String loanAmount, String repayDate, String purpose) {
        params = new HashMap<>();
        params.put("method", "applyCash");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        // Amount and date go out as the caller's strings, without being parsed here.
        params.put("loan_amt", loanAmount);
        params.put("repay_date", repayDate);
        params.put("purpose", purpose);
        params = RequestSigner.sign(params);
        return this;
    }

    public LoanRequest applyBigLoan(String loan_amt, String loan_period, String loan_destination) {
        params = new HashMap<>();
        params.put("method", "bigLoanApp");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("loan_amt", loan_amt);
        params.put("loan_period", loan_period);
        // loan_destination is sent under the key purpose, the same key that applyCash and
        // applySmallCredit use.
        params.put("purpose", loan_destination);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The answer lists the monthly payment of the given amount for 3 to 24 months.
     */
    public LoanRequest getMonthAmount(String loanAmount) {
        params = new HashMap<>();
        params.put("method", "getMonthAmount");
        // loan_amt is the only input here; the months come back in the answer.
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("loan_amt", loanAmount);
        params = RequestSigner.sign(params);
        return this;
    }

    private static String bills(List<BillDataList> list) {
        JSONArray bills = new JSONArray();
        // Keeps the list order; an empty list gives [].
        for (BillDataList data : list) {
            bills.add(bill(data.getBill_id(), data.getLoan_type(), data.getBill_amt(),
                    data.getPay_amount(), data.getDelay_amt()));
        }
        return bills.toJSONString();
    }

    /**
     * The amounts are doubles, so they go out as JSON numbers such as 120.5, while bill_id and
     * loan_type stay strings.
     */
    private static JSONObject bill(String billId, String loanType, double billAmount, double payAmount,
                                   double delayAmount) {
        JSONObject bill = new JSONObject();
        bill.put("bill_id", billId);
        bill.put("loan_type", loanType);
        bill.put("bill_amt", billAmount);
        bill.put("pay_amount", payAmount);
        bill.put("delay_amt", delayAmount);
        return bill;
    }
}
