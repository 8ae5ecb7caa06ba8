/*
 * Shader filter whose shader data comes from a stream read once into memory at construction. Each
 * createRenderer call builds a fresh InputStreamFilter over a new ByteArrayInputStream on the same
 * bytes, so the pipeline can be rebuilt any number of times. It uses type -101 and compares by
 * path rather than by type.
 */
package com.nordetix.filter.opengl;

import android.content.Context;

import com.nordetix.filter.opengl.pipeline.Filter;
import com.nordetix.filter.opengl.pipeline.InputStreamFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamFilter extends ShaderFilter {
    private byte[] data;
    private String path;

    public StreamFilter(String path, InputStream stream) throws IOException {
        super(-101, false);
        this.path = path;
        readStream(stream);
    }

    private void readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();//创建写入流
        byte[] buffer = new byte[1024];//创建读入缓冲区,根据需要调试大小,
        int length = -1;
        // Copies in 1024-byte chunks until read returns -1. Closing a ByteArrayOutputStream has no
        // effect, so toByteArray still returns everything written.
        while ((length = stream.read(buffer)) != -1) {//循环写入流的buffer并写到os输出流中
            os.write(buffer, 0, length);
        }
        os.flush();//刷新并关闭流
        os.close();
        data = os.toByteArray();
    }

    public String getPath() {
        return path;
    }

    @Override
    public Filter createRenderer(Context context) {
        InputStreamFilter shaderFilter = new InputStreamFilter();
        shaderFilter.readFrom(new ByteArrayInputStream(data));
        return shaderFilter;
    }

    @Override
    public boolean usesIntensity() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the path, not the type, so two stream filters created with the same path
        // are equal.
        if (o != null && o instanceof StreamFilter) {
            StreamFilter filter = (StreamFilter) o;
            return filter.getPath().equals(this.path);
        }
        return false;
    }
}
