/*
 * Downloads a list of image URLs one after another into app-private storage, then stitches them
 * top to bottom into a single-page PDF saved under the configured download folder with the given
 * title. downloadPDF resets the shared state and asks for storage permission. startDownload chains
 * itself from each success callback, appending local paths to dowanLoadList in URL order. Once the
 * last image arrives, write scales every image to the screen width and draws them centred on one
 * tall page. Any failed download stops the chain and no PDF is written.
 */
package com.android.farming.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.ResultBack;
import com.vorlonsoft.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WritePDF{

    /**
     * URLs to fetch; downIndex points at the one currently downloading.
     */
    List<String> imgList;
    String title;
    int downIndex=0;
    /**
     * Screen size in pixels, captured once in the constructor; width is the target drawing width
     * for every image.
     */
    private int width,height;
    /**
     * Page margins: widthPadding is split evenly left and right, and heightPadding goes above each
     * image and once below the last.
     */
    int widthPadding=100,heightPadding=50;
    /**
     * Local file paths of finished downloads, in the same order as imgList.
     */
    List<String> dowanLoadList=new ArrayList<>();
    Activity activity;

    public WritePDF(Activity activity){
        this.activity=activity;
        WindowManager wm1 = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics() ;
        wm1.getDefaultDisplay().getMetrics(dm) ;
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    /**
     * Clears the index and the path list before starting, so a second call on the same instance
     * does not mix in earlier images. Downloading begins only when the permission callback reports
     * "1".
     */
    public void downloadPDF(List<String> images,String title){
        this.title =title;
        this.imgList = images;
        downIndex=0;
        dowanLoadList.clear();
        ((BaseActivity) activity).checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if(object.toString().equals("1")){
                    ((BaseActivity) activity).showDialog("正在下载...");
                    startDownload();
                }
            }
        });

    }

    /**
     * One image ready to draw, with the width and height it will occupy on the page after scaling.
     */
    class WriteData{
        Bitmap showBitmap;
        int height,width;
    }

    private void write(){
        BaseActivity baseActivity=((BaseActivity) this.activity);
        baseActivity.dismissDialog();
        int i = 0, H = 0;
        File sdDir = new File(SysConfig.download);
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        List<WriteData> list=new ArrayList<>();
       for(String imagePath:dowanLoadList){
           Bitmap bm = BitmapFactory.decodeFile(imagePath);
           int bmW = bm.getWidth();
           int bmH =bm.getHeight();
           WriteData writeData=new WriteData();
           Float width= Float.parseFloat(String.valueOf(this.width));
           Float bmWidth= Float.parseFloat(String.valueOf(bmW));
           // Scale factor that makes the image exactly screen-wide. For example, on a 1080-pixel
           // screen a 540x400 image gives k=2, so it is drawn as 1080x800.
           float k = width / bmWidth;
           if (k != 1) {
               bmH = (int) Math.ceil(bmH * k);
               bmW = this.width;

               int newWidth=bm.getWidth();
               int newHeight=bm.getHeight();
               Matrix matrix=new Matrix();
               matrix.setScale(k,k);
               writeData.showBitmap=Bitmap.createBitmap(bm, 0, 0, newWidth, newHeight, matrix, true);
           }
           else{
               writeData.showBitmap=bm;
           }
           writeData.width=bmW;
           writeData.height=bmH;
           H += writeData.height;
           list.add(writeData);
       }

        PdfDocument document = new PdfDocument();
        // Page width is screen width plus 100. Page height is the summed image heights plus one
        // 50-pixel gap per image and one extra: two images of 800 and 600 give 1400+150=1550.
        PdfDocument.Page page= document.startPage(new PdfDocument.PageInfo.Builder(this.width+widthPadding,
                H+(dowanLoadList.size()+1)*heightPadding, 1).create())

                ;
        Canvas canvas=page.getCanvas();
        int top=0;
        for(i=0;i<list.size();i++) {
            WriteData writeData=list.get(i);
            // Each image starts one gap below the previous image's bottom. With heights 800 and
            // 600, tops are 50 and 50+50+800=900, leaving a 50-pixel bottom margin.
            top+=heightPadding;
            if(i>0){
                top+=list.get(i-1).height;
            }
            // Centres horizontally; a screen-wide image lands at x=(1080+100-1080)/2=50.
            canvas.drawBitmap(writeData.showBitmap,(this.width+widthPadding-writeData.width)/2.0f,
                    top ,null);
        }
        document.finishPage(page);
        File downloadFile = new File(sdDir, title+ ".pdf");
        // Removes any earlier PDF of the same title and asks the media scanner to re-index that
        // path before the new file is written.
        if (downloadFile.exists()) {
            downloadFile.delete();
            MediaScannerConnection.scanFile(activity, new String[]{SysConfig.download + title+ ".pdf"},
                    null, null);
        }
        try {
            FileOutputStream fos = new FileOutputStream(downloadFile);
            document.writeTo(fos);
            fos.flush();
            fos.close();
            baseActivity.makeToast("已保存至/手机文件/download文件夹");
        } catch (Exception e) {
            e.printStackTrace();
        }

        document.close();

    }


    private void startDownload(){
        String downloadUrl =imgList.get(downIndex);
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/")+1, downloadUrl.length());
        // Prefixing the current time keeps downloads with the same file name from overwriting each
        // other.
        String filePath = this.activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + System.currentTimeMillis() +fileName;
        File file=new File(filePath);
        UploadFileHttpClient.downloadFile(downloadUrl, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("下载失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
                // Records the local path, then either fetches the next URL or, after the last one,
                // builds the PDF.
                dowanLoadList.add(filePath);
                downIndex++;
                if(downIndex<imgList.size()) {
                    startDownload();
                }
                else{
                    try {
                        write();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

    }

}
