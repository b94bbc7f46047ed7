/*
 * Checks a scanned code with the server and lets the user confirm a sign-in for it. On creation
 * the code arrives under the intent key "data". It is sent with the current account id, and the
 * response status picks one of three dialogs. The scan-result dialog's sign button calls signIn,
 * which sends only the code and shows a success dialog on status 0. Dialogs are built lazily,
 * cached in fields and shown again on later use. Both request subscriptions are released in
 * onDestroy.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.view.View;

import com.velrovio.mybase.util.CustomDialog;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.ScavengingverificationReq;
import com.zenterio.kxb.http.request.ScavengingverificationVerifyReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.ScanResultResp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ScanResultActivity extends BaseActivity {

    /**
     * Each dialog is built on first need and then reused; a reused dialog keeps the texts from the
     * response that first built it.
     */
    CustomDialog scanResultDialog,signDialog,codePassDialog,codePassErrorDialog;
    /**
     * One builder serves all four dialogs; each build sets layout, size, style and its own values
     * again before build is called.
     */
    CustomDialog.Builder dialogBuilder;
    /**
     * Set once from the launching intent; it is null if the "data" extra is absent, and it is sent
     * unchanged in both requests.
     */
    private String scanCode;
    /**
     * Kept so onDestroy can release the query and sign subscriptions.
     */
    private Disposable queryDisposable,signDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        setTitle("扫码验证");
        // Matches the "data" extra key that ScanActivity uses when it forwards the decoded text.
        scanCode = getIntent().getStringExtra("data");
        dialogBuilder = new CustomDialog.Builder(this);

        // The lookup starts right away, so the dialogs appear without any user action on this
        // screen.
        queryScanInfo();
    }
    /**
     * Sends the account id and scanned code, then branches on the response status: 343000 and
     * 343001 each show a message dialog, and any other code shows the scan details.
     */
    private void queryScanInfo() {
        ScavengingverificationReq req = new ScavengingverificationReq();
        req.setAccId(UserSession.getAccountId());
        req.setCansaiCode(scanCode);

        // Successful responses go to accept below and failures go to ErrorConsumer; the
        // subscription is saved for disposal in onDestroy.
        queryDisposable =  getRestMethod().WGetScanInfoRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<ScanResultResp>() {
                               @Override
                               public void accept(ScanResultResp item) throws Exception {
                                   showProgress(false);

                                   // Status 343000 shows the server message in the codepass
                                   // layout; its button closes the dialog and then finishes this
                                   // activity.
                                   if (item.getResponseStatus().getCode() == 343000){
                                       if (codePassDialog == null){
                                           codePassDialog = dialogBuilder.cancelTouchout(false)
                                                   .view(R.layout.dialog_codepass)
                                                   .heightdp(150)
                                                   .widthdp(320)
                                                   .style(R.style.MyDialog_with_nobg)
                                                   .addViewVaule(R.id.txt_msg,item.getResponseStatus().getMessage())
                                                   .addViewOnclick(R.id.btn_next, new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           codePassDialog.dismiss();
                                                           // Finishing after dismiss returns the user to the
                                                           // previous screen once the message is acknowledged.
                                                           finish();
                                                       }
                                                   })
                                                   .build();
                                           codePassDialog.show();
                                       }else {
                                           codePassDialog.show();
                                       }

                                       // Returning here keeps the scan-result dialog from also
                                       // being shown for this status.
                                       return;
                                   } else if (item.getResponseStatus().getCode() == 343001){
                                       if (codePassErrorDialog == null){
                                           codePassErrorDialog = dialogBuilder.cancelTouchout(false)
                                                   .view(R.layout.dialog_codepass)
                                                   .heightdp(150)
                                                   .widthdp(320)
                                                   .style(R.style.MyDialog_with_nobg)
                                                   .addViewVaule(R.id.txt_msg,item.getResponseStatus().getMessage())
                                                   .addViewOnclick(R.id.btn_next, new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           codePassErrorDialog.dismiss();
                                                           finish();
                                                       }
                                                   })
                                                   .build();
                                           codePassErrorDialog.show();
                                       }else {
                                           codePassErrorDialog.show();
                                       }

                                       return;
                                   }

                                   // Every other status reaches here, not only 0, and shows the
                                   // participant details with cancel and sign buttons.
                                   if (scanResultDialog == null){
                                       scanResultDialog = dialogBuilder.cancelTouchout(false)
                                               .view(R.layout.dialog_scanresult)
                                               .heightdp(300)
                                               .widthdp(320)
                                               .style(R.style.MyDialog_with_nobg)
                                               .addViewVaule(R.id.tv_match_name, item.getMatchName())
                                               .addViewVaule(R.id.tv_match_group, "组别： "+item.getGroupName())
                                               .addViewVaule(R.id.tv_match_code, "编号： "+item.getIdCode())
                                               .addViewVaule(R.id.tv_student, "学员： "+item.getCansaiName())
                                               .addViewVaule(R.id.tv_idnum, "身份证： "+item.getCardNo())
                                               .addViewOnclick(R.id.bt_cancel, new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       // Cancel only hides the dialog; the activity stays
                                                       // open with no visible content.
                                                       scanResultDialog.dismiss();
                                                   }
                                               })
                                               .addViewOnclick(R.id.bt_sign, new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       // Sends the sign request for the scanned code; the
                                                       // dialog stays open and can be tapped again.
                                                       signIn();
                                                   }
                                               })
                                               .build();
                                       scanResultDialog.show();
                                   }else {
                                       scanResultDialog.show();
                                   }

                               }

                           },new ErrorConsumer()

                );

    }

    /**
     * Sends the sign request without an account id; the server message is toasted first, then the
     * success dialog is shown for a success status only.
     */
    private void signIn(){
        // Unlike the query, this request carries only the scanned code.
        ScavengingverificationVerifyReq req = new ScavengingverificationVerifyReq();
        req.setCansaiCode(scanCode);

        // Errors are handled by an ErrorConsumer, like the query above.
        signDisposable =  getRestMethod().WScanSignRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult item) throws Exception {
                        // The server message is toasted before the status check, so failure
                        // messages are shown to the user as well.
                        showToast(item.getResponseStatus().getMessage());
                        // The scan statuses 343000 and 343001 also reach here; they are no sign-in.
                        if (item.getResponseStatus().getCode() != 0) {
                            return;
                        }
                        // The success dialog is built once and shown again for each later
                        // successful sign; it sets no button, so closing it depends on the
                        // dialog's own behaviour.
                        if (signDialog == null) {
                            signDialog = dialogBuilder.cancelTouchout(false)
                                    .view(R.layout.dialog_signsuccess)
                                    .heightdp(98)
                                    .widthdp(88)
                                    .style(R.style.MyDialog_with_nobg)
                                    .build();
                            signDialog.show();
                        }else {
                            signDialog.show();
                        }
                    }

                }, new ErrorConsumer());

    }

    @Override
    protected void onDestroy() {
        // Both subscriptions go to RxUtils.dispose after the superclass teardown; signDisposable
        // is still null here if the sign button was never tapped.
        super.onDestroy();
        RxUtils.dispose(queryDisposable);
        RxUtils.dispose(signDisposable);
    }
}
