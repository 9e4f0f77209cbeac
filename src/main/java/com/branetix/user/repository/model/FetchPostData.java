package com.branetix.user.repository.model;

public class FetchPostData {
}
