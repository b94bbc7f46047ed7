/*
 * Uploads a local image, given by its file path, to the server as a multipart form part and
 * reports the outcome over the default EventBus instead of returning it. The request is composed
 * with RxUtils.io_main() before subscribing. On success, subscribers receive a PhotoInfo holding
 * the original path, the returned URL and the photo id. On error, they receive a RequestCodeInfo
 * carrying the same path.
 */
package com.zenterio.kxb.manager;

import android.util.Log;

import com.zenterio.kxb.event.PhotoInfo;
import com.zenterio.kxb.event.RequestCodeInfo;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.response.PhotoUploadResp;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoUploadManager {
  public static void upLoad(final String data) {

      final File file = new File(data);

      // The part uses the generic multipart/form-data type rather than an image type, and the
      // server receives the form field "file" with the file's own name.
      RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
      MultipartBody.Part body =
              MultipartBody.Part.createFormData("file", file.getName(), requestFile);
          ApiClient.getRestMethod().PhotoUploadRequest(body).compose(RxUtils.io_main())
                  .subscribe(new Consumer<PhotoUploadResp>() {
                      @Override
                      public void accept(PhotoUploadResp resp) throws Exception {

                          // Passing the original path back with the URL and id lets subscribers
                          // match this response to the photo they queued, since upLoad can be
                          // called again before earlier uploads finish.
                          EventBus.getDefault().post(new PhotoInfo(data, resp.getPhotoUrl(), resp.getPhotoId()));

                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          Log.i("test", "accept: error" + throwable.toString());
                          throwable.printStackTrace();
                          // Failures are keyed by the same path, so a listener can tell which
                          // photo's upload failed.
                          EventBus.getDefault().post(new RequestCodeInfo(data));

                      }
                  });

  }
}
