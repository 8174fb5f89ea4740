/*
 * Carries a public address, a service name and a client port under "publicIp", "serviceName" and
 * "clientPort", writing them into a JSON object and reading them back; ChatRoomEntity nests it
 * under "openfireInfo".
 */
package com.renrarix.android.eduonline.entity.course;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class OpenfireInfoEntity extends JsonEntity
{
    private String publicIp = "";
    
    private String serviceName = "";
    
    /**
     * Stays 0 when the parsed JSON has no "clientPort" or it is null, so callers get 0 rather than
     * an exception in that case.
     */
    private int clientPort = 0;
    
    public int getClientPort() {
        return clientPort;
    }

    public void setClientPort(int clientPort) {
        this.clientPort = clientPort;
    }

    public String getPublicIp() {
        return publicIp;
    }

    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public Object toObject()
    {
        JSONObject json = new JSONObject();
        
        try
        {
            json.put("publicIp", publicIp);
            json.put("serviceName", serviceName);
            json.put("clientPort", clientPort);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        return json;
    }

    @Override
    public void parseJsonString(String jsonString) throws JSONException
    {
        super.parseJsonString(jsonString);
        
        JSONObject json = new JSONObject(jsonString);
        if(!json.isNull("publicIp"))
            this.publicIp = json.getString("publicIp");
        if(!json.isNull("serviceName"))
            this.serviceName = json.getString("serviceName");
        // getInt throws JSONException when the value cannot be read as an int, and that exception
        // leaves this method after publicIp and serviceName have already been set.
        if(!json.isNull("clientPort"))
            this.clientPort = json.getInt("clientPort");
    }
}
