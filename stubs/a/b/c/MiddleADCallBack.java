// Stand-in for the ad SDK's callback type: the real ad layer is outside code that no registry
// serves. Only the member that AppUtils calls is here.
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean rewarded);
}
