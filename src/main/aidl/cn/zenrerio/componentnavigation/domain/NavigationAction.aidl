package cn.zenrerio.componentnavigation.domain;

parcelable NavigationAction;
