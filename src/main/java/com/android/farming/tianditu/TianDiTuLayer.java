/*
 * Serves map tiles to ArcGIS from a URL-based tile server and keeps a disk cache of each tile. The
 * constructor takes the tiling scheme and extent from TianDiTuConstant and derives a cache prefix
 * from the URL. getTile then builds the request and cache name for each tile and reads the cache
 * via getLocaData. Only on a miss does it call downloadData, which fetches the bytes and stores
 * them through saveMapCache.
 */
package com.android.farming.tianditu;

import android.util.Log;

import com.android.farming.util.FileUtilNew;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.layers.ImageTiledLayer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class TianDiTuLayer extends ImageTiledLayer {

	private String url;
	String mapName = "";
public TianDiTuLayer(String _url){
    super(TianDiTuConstant.getTileInfo(), TianDiTuConstant.getEnvelope());
    url = _url;
    init();
	// The text between ?T= and the first & becomes the cache prefix, e.g. a URL ending in
	// ?T=vec_c& gives vec_c; if either marker is missing, mapName stays empty.
	int start = url.lastIndexOf("?T=");
	int end = url.indexOf("&");
	if (start>0&&end>0){
		mapName = url.substring(start+3,end);
	}
}
	@Override
	protected byte[] getTile(TileKey tileKey) {
		// Levels in the tile info start at 1, so L is zero-based; the request sends L*1+1, the
		// original level, while the cache name keeps L. Example: column 3, row 1, level 5 with
		// prefix vec_c caches as vec_c3_1_4.png.
		int L = tileKey.getLevel()-1;
		int X = tileKey.getColumn();
		int Y = tileKey.getRow();
		try {
			String Z = "";
			// Z is appended straight after the base URL; for L of 19 or more it stays empty.
			if (L<10){
				Z = "A0512_EMap";
			}else if (L<12){
				Z = "B0627_EMap1112";
			}else if (L<19){
				Z = "siwei0608";
			}
			String arcurl = url + Z +"&X=" + X + "&Y=" + Y+"&L="+(L*1+1)+ TianDiTuConstant.kt();
			String mapCache = mapName+X+"_"+Y+"_"+L+".png";
			// 先读本地缓存，没有再下载
			byte[] bt = getLocaData(mapCache);
 			if (bt==null){
	            bt = downloadData(arcurl,mapCache);
			}
			// Any exception while building or fetching yields null for this tile.
			return bt;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the whole cached file as bytes, or null when no file with that name exists in the
	 * cache directory; the file is closed in the finally block either way.
	 */
	byte[] getLocaData(String mapName){
		File file=new File(FileUtilNew.getTdtCachePath()+File.separator+mapName);
		byte []buffer=null;
		RandomAccessFile RAFile=null;
		if (file.exists()){
			try {
				RAFile  = new RandomAccessFile(file,"r");
				buffer=new byte[(int)RAFile.length()];
				RAFile.readFully(buffer);

			} catch (Exception e) {
				e.printStackTrace();;
			}finally {
				closeQuietly(RAFile);
			}
		}
		return buffer;
	}
	/**
	 * Errors on close are printed and swallowed, so cleanup does not throw.
	 */
	void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void init() {

	}

	/**
	 * 下载瓦片数据并写入本地缓存
	 * 
	 * @param arcurl 瓦片地址
	 * @param mapCache 缓存文件名
	 * @return 瓦片数据，失败时为 null
	 */

	private byte[] downloadData(String arcurl,String mapCache) {
		// Reads the response in 1024-byte chunks until read reports end of stream, then caches the
		// bytes. Any failure before that, including an HTTP error that makes getInputStream throw,
		// returns null. A failed save only logs, and the downloaded bytes are still returned.
		byte[] data = null;
		try {
			URL imageurl = new URL(arcurl);
			ByteArrayOutputStream outStream = null;
			byte[] buffer = new byte[1024];
			int len = 0;
			HttpURLConnection connection = (HttpURLConnection) imageurl.openConnection();
			connection.connect();
			BufferedInputStream is = new BufferedInputStream(connection.getInputStream());
			outStream = new ByteArrayOutputStream();

			while ((len = is.read(buffer)) > 0) {
				outStream.write(buffer, 0, len);
			}
			is.close();
			 connection.disconnect();
			data = outStream.toByteArray();
			saveMapCache(data,mapCache);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	private void saveMapCache(byte[] bitmap,String fileName)
	{
		try {
			// createNewFile does nothing for an existing file and FileOutputStream truncates it,
			// so an older copy is overwritten.
			File file = new File(FileUtilNew.getTdtCachePath(),fileName);
			file.createNewFile();
			FileOutputStream outStream = new FileOutputStream(file);
			outStream.write(bitmap);
			outStream.close();
		} catch (IOException e) {
			Log.e("mapCache", "saveMapCache："+e.toString());
		}


	}

}
