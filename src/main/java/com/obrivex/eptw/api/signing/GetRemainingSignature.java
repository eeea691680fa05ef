/*
 * Declares a Retrofit GET call that fetches the Signature data for one work permit, sent as the
 * workPermitSeqID query parameter.
 */
package com.obrivex.eptw.api.signing;

import com.obrivex.eptw.model.signatures.Signature;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetRemainingSignature {
    @GET("WorkPermit/GetRemainingSignatures")
    Call<Signature> getRemainingSignature(@Query("workPermitSeqID") int workPermitSeqID);
}
