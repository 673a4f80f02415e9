/*
 * Builds OkHttp multipart form data for uploading several image files. Each path becomes a file
 * part under the same form key, named by the file's name and typed with the given media type.
 * buildMultipartBody returns a finished FORM body, while buildMultipartParts returns a list of
 * parts. insertTextPart and addTextPart add plain-text fields to the list or builder.
 */
package com.zaltaren.driver.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 多图片上传的工具类
 */

public class MultipartUtils {


    /**
     * 上传多张图片使用
     */
    public static MultipartBody buildMultipartBody(String key,String[] imagePaths,MediaType mediaType){

        MultipartBody.Builder multipartBuilder=new MultipartBody.Builder();

        RequestBody forImage;

        File file;

        for(String path:imagePaths)
        {

            file=new File(path);

            forImage=RequestBody.create(mediaType,file);

            // Every file is added under the same key, so the server gets repeated fields with one
            // key and each file's own name.
            multipartBuilder.addFormDataPart(key,file.getName(),forImage);
        }

        MultipartBody multipartBody=multipartBuilder.setType(MultipartBody.FORM).build();

        return multipartBody;

    }


    /**
     * 多张图片上传使用
     */
    public static List<MultipartBody.Part> buildMultipartParts(String key, String[] imagePaths, MediaType mediaType){

        // The list is sized to the path count; the caller can add text parts afterwards.
        List<MultipartBody.Part> parts=new ArrayList<>(imagePaths.length);

        File file;

        RequestBody forImage;

        for(String path:imagePaths)
        {

            file=new File(path);

            forImage=RequestBody.create(mediaType,file);

            parts.add(MultipartBody.Part.createFormData(key,file.getName(),forImage));
        }

        return parts;

    }

    /**
     * 添加其他内容使用
     *
     * @param index 插入的位置
     */
    public static void insertTextPart(List<MultipartBody.Part> parts,String key,String info,int index)
    {
        // Inserts at the given position, shifting later parts. An index greater than the list size
        // throws, as List.add does.
        parts.add(index,MultipartBody.Part.createFormData(key,null,RequestBody.create(MediaType.parse("text/plain"),info)));
    }

    public static MultipartBody.Builder addTextPart(MultipartBody.Builder builder,String key,String info)
    {
        builder.addFormDataPart(key,null,RequestBody.create(MediaType.parse("text/plain"),info));
        return builder;
    }


}
