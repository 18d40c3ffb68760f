package cn.zenrerio.componentnavigation.domain;

parcelable CruiseStatus;
