package cn.zenrerio.componentnavigation.domain;

parcelable BasicStatus;
