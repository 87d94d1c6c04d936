package com.garrora.xes.xeslogin.model;

public class LoginBean {
}
