package backend;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;

import org.junit.Test;

public class WholeBackendTest {
    private static final String PASSWORD = "e10adc3949ba59abbe56e057f20f883e";

    @Test
    public void onePortAnswersTheProgramEachVersionAndTheMqClient() throws Exception {
        int port = WholeBackend.start(0, BackendServer.SEED);
        String url = "http://127.0.0.1:" + port;
        String login = "{\"mobile\":\"13800000001\",\"password\":\"" + PASSWORD + "\"}";
        assertEquals(0, JSON.parseObject(post(url + "/service/account/v1/mobile/login", login, null)).get("code"));
        assertEquals("1", JSON.parseObject(post(url + "/v1/api/client/login?app_id=eduapp_android", login, null)).get("code"));
        JSONObject a = JSON.parseObject(post(url + "/v1/api/client/login", "{\"account\":\"13800000001\",\"password\":\"" + PASSWORD + "\"}", null));
        assertEquals(1, a.get("code"));

        // at "/": an upload with (a)'s token goes to (a)'s store, a GET under vb/ to (b)'s files
        JSONObject token = JSON.parseObject(post(url + "/v1/api/system/getUploadToken?token=" + a.getJSONObject("data").getString("token"), "{}", null)).getJSONObject("data");
        String form = "--b\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token.getString("token")
                + "\r\n--b\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + token.getString("key")
                + "\r\n--b\r\nContent-Disposition: form-data; name=\"file\"\r\n\r\nx\r\n--b--\r\n";
        assertEquals(token.getString("key"), JSON.parseObject(post(url + "/", form, "multipart/form-data; boundary=b")).getString("key"));
        assertEquals(200, ((HttpURLConnection) new URL(url + "/vb/apk/eduonline-1.1.0.apk").openConnection()).getResponseCode());

        // the mq client's login on the same port
        try (Socket socket = new Socket("127.0.0.1", port)) {
            byte[] frame = ("\0\5login{\"accountName\":\"1001\",\"password\":\"" + WholeBackend.MQ_PASSWORD + "\"}").getBytes(UTF_8);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeInt(frame.length);
            out.write(frame);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] answer = new byte[in.readInt()];
            in.readFully(answer);
            assertEquals("\0\5login{\"code\":0,\"content\":\"\"}", new String(answer, UTF_8));
        }
    }

    private static String post(String url, String body, String contentType) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType == null ? "application/json" : contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }
}
