package cn.zenrerio.componentnavigation.domain;

parcelable MoveStatus;
