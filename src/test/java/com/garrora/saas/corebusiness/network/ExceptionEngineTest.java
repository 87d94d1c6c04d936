/*
 * Feeds ExceptionEngine.handleException a Retrofit HTTP error and a connection failure, and checks
 * the resulting ApiException's code, message and image.
 */
package com.garrora.saas.corebusiness.network;

import static org.junit.Assert.assertEquals;

import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.network.exception.ApiException;
import com.garrora.saas.corebusiness.network.exception.ERROR;
import com.garrora.saas.corebusiness.network.exception.ExceptionEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** How a failed request is turned into the code, text and image the screens show. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionEngineTest {

    @Test
    public void badRequest_showsTheServersMessage() {
        // The 400 response carries a JSON body whose msg field the engine is expected to surface
        // as the message.
        Response<Object> response = Response.error(400,
                ResponseBody.create(MediaType.parse("application/json"), "{\"msg\":\"grade not open\"}"));

        ApiException ex = ExceptionEngine.handleException(new HttpException(response));

        assertEquals(ERROR.HTTP_ERROR, ex.code);
        assertEquals("grade not open", ex.getMessage());
        // A 400 is shown with the server-error image.
        assertEquals(R.drawable.commonbusiness_common_server_error, ex.showImg);
    }

    @Test
    public void noConnection_showsTheNoNetworkTextAndImage() {
        // A refused connection is mapped to the network-connect code, regardless of the
        // exception's own text.
        ApiException ex = ExceptionEngine.handleException(new ConnectException("refused"));

        assertEquals(ERROR.NETWORK_CONNECT_ERROR, ex.code);
        // The shown message is the localized resource string, not the exception's "refused".
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.core_business_network_connect_error),
                ex.showMsg);
        assertEquals(R.drawable.commonbusiness_cb_error_no_network, ex.showImg);
    }
}
