package com.mirilio.model;

/**
 * Description : 模型的基类
 */
public class BaseModel {
}
