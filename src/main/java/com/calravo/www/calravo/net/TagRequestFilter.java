package com.calravo.www.calravo.net;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

class TagRequestFilter implements RequestQueue.RequestFilter {

    final ResponseHandler owner;

    TagRequestFilter(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(Request<?> request) {
        return BaseRequest.REQUEST_TAG.equals(request.getTag());
    }
}
