/*
 * Builds the converter that GsonConverterFactory makes from a stub IApiProvider and feeds it two
 * JSON bodies. A body the provider accepts converts into a Reply. A body it rejects makes convert
 * throw the provider's ServerException. The stub decides only errors; its base URL is fixed and
 * its headers and type adapters are empty.
 */
package com.melrevex.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.util.Pair;

import com.melrevex.common.baserx.ServerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonConverterFactoryTest {

    /**
     * The field names match the JSON keys code and msg.
     */
    static class Reply {
        int code;
        String msg;
    }

    /** Reads any code but 20000 as a server error, as the app's provider does. */
    private final IApiProvider provider = new IApiProvider() {
        @Override
        public String getBaseUrl(Class<?> service) {
            return "http://localhost/";
        }

        @Override
        public void addHeaders(Class<?> service, Request.Builder builder) {
        }

        @Override
        public ServerException parseServerException(String response) {
            // The check runs on the raw response text, so the code must appear exactly as
            // "code":20000, with no space after the colon.
            return response.contains("\"code\":20000") ? null : new ServerException(50015, "您的登录已过期，请重新登录");
        }

        @Override
        public List<Pair<Type, Object>> getTypeAdapters() {
            return Collections.emptyList();
        }
    };

    @Test
    public void aServerErrorBodyFailsTheCallWithTheProvidersException() throws Exception {
        // The Retrofit instance is needed only as an argument, and its base URL matches the
        // stub's.
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create(provider)
                .responseBodyConverter(Reply.class, new Annotation[0],
                        new Retrofit.Builder().baseUrl("http://localhost/").build());
        MediaType json = MediaType.get("application/json");

        Reply reply = (Reply) converter.convert(ResponseBody.create("{\"code\":20000,\"msg\":\"ok\"}", json));
        assertEquals("ok", reply.msg);

        try {
            converter.convert(ResponseBody.create("{\"code\":50015,\"msg\":\"expired\"}", json));
            fail("a 50015 body must fail the call");
        } catch (ServerException e) {
            // The code comes from the provider's exception, not from the body; both happen to be
            // 50015 here.
            assertEquals(50015, e.getCode());
        }
    }
}
