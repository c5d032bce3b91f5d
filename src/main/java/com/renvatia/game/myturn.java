/*
 * Holds the state of one multiplayer turn (a data string, a turn counter, two player scores and a
 * result string) and converts it to and from UTF-8 JSON bytes. persist writes the fields under the
 * keys data, turnCounter, score1, score2 and Result. unpersist reads back whichever of those keys
 * are present and leaves the rest at their defaults.
 */
package com.renvatia.game;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class myturn {

    public static final String TAG = "GameActivity";

    /**
     * The data to put in the next turn.
     */
    public String data = "";

    public String Result="";


    public int turnCounter;

    /**
     * Last score for player 1.
     */
    public int multiplayer1score;
    public int multiplayer2score;

    /** Persist to a byte array. */
    public byte[] persist() {
        JSONObject retVal = new JSONObject();

        try {
            retVal.put("data", data);
            retVal.put("turnCounter",turnCounter);
            retVal.put("score1", multiplayer1score);
            retVal.put("score2", multiplayer2score);
            retVal.put("Result", Result);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String st = retVal.toString();
        Log.d(TAG, "==== PERSISTING\n" + st);
        // UTF-8 matches the decoding in unpersist, so a round trip keeps any non-ASCII characters
        // in data and Result.
        return st.getBytes(Charset.forName("UTF-8"));
    }

    /** Load from a byte array. */
    public static myturn unpersist(byte[] byteArray) {
        myturn retVal;

        // A null array yields a fresh turn with empty strings and zero counters rather than null.
        if (byteArray == null) {
            Log.d(TAG, "Empty array---possible bug.");
            return new myturn();
        }

        String st = null;
        try {
            st = new String(byteArray, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 is a charset every Java platform must support, so this null return is not
            // reached in practice.
            return null;
        }
        Log.d(TAG, "====UNPERSIST \n" + st);
        retVal = new myturn();

        JSONObject obj = null;
        // Malformed JSON or a value of the wrong type is only logged. The partly filled retVal is
        // still returned: fields read before the failure keep their parsed values and the rest
        // keep their defaults.
        try {
            obj = new JSONObject(st);

            if (obj.has("data")){
                retVal.data = obj.getString("data");}
            
            if (obj.has("turnCounter")){
                retVal.turnCounter=obj.getInt("turnCounter");}
            if (obj.has("score1")){
                retVal.multiplayer1score = obj.getInt("score1");}
            if (obj.has("score2")){
                retVal.multiplayer2score = obj.getInt("score2");}
            if (obj.has("Result")){
                retVal.Result = obj.getString("Result");}
        

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }
}
